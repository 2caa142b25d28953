package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.stat.DataStatistic;

/**
 * The application: holds the model, whose base URL is the system property zhiyue.api.url or else
 * the api_base_url resource. Sign-in is an outside service; the server's seeded user stands in.
 */
public class ZhiyueApplication extends Application {
    public static ZhiyueApplication sInstance;

    private ZhiyueModel appModel;

    private final DataStatistic dataStatistic = new DataStatistic();

    private AppConfig appConfig;

    public static ZhiyueApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        appModel = new ZhiyueModel(System.getProperty("zhiyue.api.url", getString(R.string.api_base_url)));
        appModel.signIn();
        appConfig = new AppConfig(getString(R.string.share_image_url));
    }

    public ZhiyueModel getAppModel() {
        return appModel;
    }

    public DataStatistic getDataStatistic() {
        return dataStatistic;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
