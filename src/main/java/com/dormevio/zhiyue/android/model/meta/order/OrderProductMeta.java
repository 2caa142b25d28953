/*
 * Shop product parsed from product/list. It keeps prices, amounts, group-buy limits and times as
 * the strings the server sent. Absent booleans read false, absent ints read 0, and absent strings
 * read null.
 */
package com.dormevio.zhiyue.android.model.meta.order;

/**
 * One product of a shop. productPin: the product is set on top of the shop; online: it is on the
 * shelf.
 */
public class OrderProductMeta {
    private String id;
    private String itemId;
    private int type;
    /**
     * Read-only flag from the server, with no setter.
     */
    private boolean productEditable;
    /**
     * Changing this locally affects nothing on the server until setProductTop succeeds.
     */
    private boolean productPin;
    /**
     * Changing this locally affects nothing on the server until updateProductShelf succeeds.
     */
    private boolean online;
    /**
     * One string, not a list, as the server sends it.
     */
    private String images;
    private String name;
    private String desc;
    private String price;
    private String regularPrice;
    /**
     * Defaults to 0 when the key is missing.
     */
    private int stock;
    private String groupPrice;
    private String groupMinAmount;
    private String groupMaxAmount;
    private String groupLimit;
    private String groupStartTime;
    private String groupCloseTime;
    private String groupNotice;
    private String deliveryTime;
    private String deliveryArea;
    /**
     * Defaults to 0 when the key is missing.
     */
    private int groupStatus;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public boolean isProductEditable() {
        return productEditable;
    }

    public boolean isProductPin() {
        return productPin;
    }

    /**
     * One of only two setters, so a caller can update the pin after a successful setProductTop
     * without reloading.
     */
    public void setProductPin(boolean productPin) {
        this.productPin = productPin;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Lets a caller update the shelf state after updateProductShelf without reloading.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public int getStock() {
        return stock;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getGroupMinAmount() {
        return groupMinAmount;
    }

    public String getGroupMaxAmount() {
        return groupMaxAmount;
    }

    public String getGroupLimit() {
        return groupLimit;
    }

    public String getGroupStartTime() {
        return groupStartTime;
    }

    public String getGroupCloseTime() {
        return groupCloseTime;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public int getGroupStatus() {
        return groupStatus;
    }
}
