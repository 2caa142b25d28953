/*
 * Lists a shop's products, loaded by OrderTask.loadProducts with the screen's sort and category
 * settings, and draws each row through ProductAdapter. Tick state is a map from list position to
 * Boolean, kept in the static checkedMap and mirrored in the adapter's checkedStates. Each reload
 * and each ProductItemHolder.updateChecked installs a new map in both, and refreshSelectionView
 * counts its true values. The batch and row listeners reach productList, selectedProduct and
 * productAdapter through these package-visible fields. getView picks each row's shelf and pin
 * actions from the product's current flags on every redraw.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.utils.bitmap.loader.BitmapLoader;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The products of the shop named by the intent's itemId (shopId and shopType go on to the screens
 * it starts): sorted by creation time, one row open at a time with its actions, ticked rows taken
 * off or put on the shelf together.
 */
public class ShopProductListActivity extends ZhiyueActivity {
    /** Ticked rows: keys are positions in productList. */
    static Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

    /**
     * The list is refilled in place (clear, then addAll) and never reassigned, so the adapter and
     * the listeners keep seeing the same list.
     */
    final List<OrderProductMeta> productList = new ArrayList<OrderProductMeta>();
    /**
     * Created with the activity instance, so its checkedStates starts as whatever checkedMap held
     * then; because that field is static, the map may be left over from an earlier screen.
     */
    final ProductAdapter productAdapter = new ProductAdapter();
    /** The open row's product. */
    OrderProductMeta selectedProduct;
    /**
     * The shop to list, taken from the itemId extra and sent with every loadProducts call.
     */
    String itemId;
    String shopId;
    String shopType;
    /**
     * The category and sort values go into every loadProducts call and start at these values.
     */
    String categoryId = "-1";
    String subCategoryId = "-1";
    String sortType = "1";
    String sortOrder = "1";
    String currentTab = "1";
    boolean createSortToggle;
    boolean sellSortToggle;
    boolean stockSortToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_product_list);
        itemId = getIntent().getStringExtra("itemId");
        shopId = getIntent().getStringExtra("shopId");
        shopType = getIntent().getStringExtra("shopType");
        findViewById(R.id.tab_create).setOnClickListener(new TabSwitchClickListener(this,
                findViewById(R.id.img_tag_create), findViewById(R.id.img_tag_sell), findViewById(R.id.img_tag_stock)));
        findViewById(R.id.text_batch_offline).setOnClickListener(new BatchOfflineClickListener(this));
        findViewById(R.id.text_batch_online).setOnClickListener(new BatchOnlineClickListener(this));
        ((ListView) findViewById(R.id.product_list)).setAdapter(productAdapter);
        // Runs before the load so the label shows a count at once, taken from whatever checkedMap
        // holds.
        refreshSelectionView();
        reloadProducts();
    }

    void reloadProducts() {
        // Each call builds a new OrderTask from the application's model and sends the reply to a
        // new ProductLoadCallback.
        new OrderTask(((ZhiyueApplication) getApplication()).getAppModel()).loadProducts(itemId, true, true, true,
                sortType, sortOrder, categoryId, subCategoryId, new ProductLoadCallback());
    }

    /** Shows how many rows are ticked. */
    void refreshSelectionView() {
        // For example, {0: true, 1: false, 2: true} gives 2. Positions never drawn have no entry
        // and add nothing.
        int count = 0;
        for (boolean checked : checkedMap.values()) {
            count += checked ? 1 : 0;
        }
        ((TextView) findViewById(R.id.text_selected)).setText(getString(R.string.product_selected, count));
    }

    /** The arrow points down for newest first (sortOrder "1"), up for oldest first. */
    void updateSortArrow(ImageView arrow, boolean newestFirst) {
        arrow.setImageResource(newestFirst ? R.drawable.ico_down_product : R.drawable.ico_up_product);
    }

    /** Takes the loaded products into the list; the ticks start afresh, as positions change. */
    class ProductLoadCallback implements RequestTask.RequestCallback {
        @Override
        public void onBegin() {
            findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }

        @Override
        public void handle(Exception e, Object result, int count) {
            // The progress bar is hidden before the error check, so a failure also clears it.
            findViewById(R.id.header_progress).setVisibility(View.GONE);
            if (e != null) {
                // On failure the old list and ticks stay as they were.
                showText(getString(R.string.action_fail) + e.getMessage());
                return;
            }
            productList.clear();
            // The result is cast to a product list without a check.
            productList.addAll((List<OrderProductMeta>) result);
            // Both references get the same new map, so the batch listeners reading checkedMap and
            // the rows reading checkedStates agree.
            productAdapter.checkedStates = checkedMap = new HashMap<Integer, Boolean>();
            refreshSelectionView();
            productAdapter.notifyDataSetChanged();
        }
    }

    class ProductAdapter extends BaseAdapter {
        /**
         * The same map object as checkedMap at construction; the load callback and updateChecked
         * always reassign both together.
         */
        Map<Integer, Boolean> checkedStates = checkedMap;

        @Override
        public int getCount() {
            return productList.size();
        }

        @Override
        public Object getItem(int position) {
            return productList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, matching the position keys of the tick map.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.shop_product_item, parent, false);
                view.setTag(new ProductItemHolder(ShopProductListActivity.this, view));
            }
            ProductItemHolder holder = (ProductItemHolder) view.getTag();
            OrderProductMeta meta = productList.get(position);
            // A recycled view already showing this product keeps its text and image. Only a
            // different product resets them, showing the progress bar while the image loads.
            if (holder.meta != meta) {
                holder.meta = meta;
                ((TextView) view.findViewById(R.id.text_name)).setText(meta.getName());
                ((TextView) view.findViewById(R.id.text_price)).setText(meta.getPrice());
                view.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                BitmapLoader.load(((ZhiyueApplication) getApplication()).getAppModel(), meta.getImages(),
                        view.findViewById(R.id.img_product), new ProductImageLoadCallback(holder));
            }
            // Every drawn position gets an explicit false, so the setSelected call below never
            // unboxes a null.
            if (!checkedStates.containsKey(position)) {
                checkedStates.put(position, false);
            }
            // The holder gets the map in use, so the row's listeners see the same ticks as the
            // adapter.
            holder.itemCheckedMap = checkedStates;
            View check = view.findViewById(R.id.img_check);
            check.setSelected(checkedStates.get(position));
            // A new listener is made on every draw, bound to this position and the shared list.
            check.setOnClickListener(new ItemCheckClickListener(holder, position, productList));

            // This is a reference comparison: the row is open only when selectedProduct is this
            // very object.
            boolean open = selectedProduct == meta;
            holder.optionArrow.setImageResource(open ? R.drawable.product_item_option_up
                    : R.drawable.product_item_option_down);
            view.findViewById(R.id.layout_option).setVisibility(open ? View.VISIBLE : View.GONE);
            // One animation listener serves both the close and open animations, and
            // AnimatedSelectClickListener receives both.
            ExpandAnimationListener expand = new ExpandAnimationListener(holder, meta);
            // The animations are loaded fresh on every draw, so each row has its own instances.
            Animation close = AnimationUtils.loadAnimation(ShopProductListActivity.this, R.anim.product_item_close);
            Animation opening = AnimationUtils.loadAnimation(ShopProductListActivity.this, R.anim.product_item_open);
            close.setAnimationListener(expand);
            opening.setAnimationListener(expand);
            holder.itemView.setOnClickListener(new AnimatedSelectClickListener(holder, meta, close, opening));

            TextView shelf = view.findViewById(R.id.text_product_putaway);
            // Online products offer going off the shelf through OfflineClickListener, and others
            // offer going on through PutawayClickListener. The label and the listener always come
            // from isOnline() together.
            shelf.setText(meta.isOnline() ? R.string.btn_product_undercarriage : R.string.btn_product_putaway);
            shelf.setOnClickListener(meta.isOnline() ? new OfflineClickListener(holder) : new PutawayClickListener(holder));
            TextView top = view.findViewById(R.id.text_product_top);
            // The same pairing holds for pinning: pinned products get the unpin label and
            // UntopClickListener.
            top.setText(meta.isProductPin() ? R.string.btn_untop_product : R.string.btn_top_product_shop);
            top.setOnClickListener(meta.isProductPin() ? new UntopClickListener(holder) : new TopClickListener(holder));
            view.findViewById(R.id.text_product_recommend).setOnClickListener(new RecommendClickListener(holder));
            view.findViewById(R.id.text_product_edit).setOnClickListener(new ProductEditClickListener(holder, meta));
            view.findViewById(R.id.text_product_clip).setOnClickListener(new ApplyClipClickListener(holder));
            return view;
        }
    }

    /** One product row. */
    static class ProductItemHolder {
        final ShopProductListActivity activity;
        final View view;
        final View itemView;
        final ImageView optionArrow;
        /**
         * Set by getView to the adapter's current tick map; OfflineCallback replaces it on
         * success.
         */
        Map<Integer, Boolean> itemCheckedMap;
        /** The product the row shows. */
        OrderProductMeta meta;

        /**
         * The clickable row body and the option arrow are looked up once, when the view is
         * inflated.
         */
        ProductItemHolder(ShopProductListActivity activity, View view) {
            this.activity = activity;
            this.view = view;
            itemView = view.findViewById(R.id.layout_item);
            optionArrow = view.findViewById(R.id.img_option);
        }

        /** The ticks of map become the screen's, which the batch actions read. */
        void updateChecked(Map<Integer, Boolean> map, List list) {
            // The static field and the adapter's reference both get the new map before the label
            // is counted, so all three agree.
            activity.productAdapter.checkedStates = checkedMap = map;
            activity.refreshSelectionView();
            // The redraw is what updates the tick icons from the new map.
            activity.productAdapter.notifyDataSetChanged();
        }
    }
}
