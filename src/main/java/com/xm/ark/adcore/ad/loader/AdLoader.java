/*
 * Base class for one placement of a waterfall: AdWorker creates it, attaches itself through
 * setAdWorker, calls load, and later calls show on the loader that succeeded. Subclasses do the
 * network work in loadAfterInit and doShow and report through the listener; on failure they call
 * onLoadFail, which records the error and asks the worker for the next loader. A loader counts as
 * ready to reuse from the cache until it is shown or destroyed.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.EventTracker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * Loads and shows one network placement of an AdWorker's waterfall.
 */
public abstract class AdLoader {

    protected final Context context;

    protected final String positionId;

    protected final IAdListener adListener;

    /**
     * Built from the source name and position id at construction; its load-failure fields are
     * filled later by loadFailStat.
     */
    protected final StatisticsAdBean mStatisticsAdBean;

    protected int errorCode;

    protected String errorMessage;

    private final AdSource source;

    private final PositionConfigBean.PositionConfigItem configItem;

    /**
     * Replaced when another worker takes this loader from the cache; it must be set before a load
     * can fail, because loadFailStat and loadNext call through it.
     */
    private AdWorker adWorker;

    /**
     * Null until a subclass reports a price, after which getEcpm prefers it over the configured
     * eCPM.
     */
    private Double ecpmPrice;

    private boolean shown;

    private boolean destroyed;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                    IAdListener adListener, AdWorkerParams params, String positionId) {
        this.context = context;
        this.source = source;
        this.configItem = configItem;
        this.adListener = adListener;
        this.positionId = positionId;
        mStatisticsAdBean = new StatisticsAdBean(source.getName(), positionId);
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    public void setAdWorker(AdWorker adWorker) {
        this.adWorker = adWorker;
    }

    public AdSource getSource() {
        return source;
    }

    public void load() {
        loadAfterInit();
    }

    public void show(Activity activity) {
        // Marked shown before doShow runs, so readiness checks treat the ad as spent even if the
        // show then fails.
        shown = true;
        doShow(activity);
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isLoadable() {
        return !destroyed;
    }

    protected void loadFailStat(int code, String message) {
        mStatisticsAdBean.setLoadFail(code, message);
        adWorker.appendDebugMessage(source.getName() + " " + positionId + " failed: " + code + " " + message);
        EventTracker.track("ad_load_fail", mStatisticsAdBean.toJson());
    }

    protected void loadNext() {
        adWorker.loadNext(this);
    }

    /**
     * The failure is logged and tracked before the worker starts the next loader, so its event
     * precedes that loader's events.
     */
    protected void onLoadFail(int code, String message) {
        loadFailStat(code, message);
        loadNext();
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        ecpmPrice = price;
    }

    /**
     * Example: an item configured at 10.0 reports 10.0 until setCurADSourceEcpmPrice(12.5), after
     * which it reports 12.5.
     */
    public double getEcpm() {
        return ecpmPrice != null ? ecpmPrice : configItem.getEcpm();
    }

    public void destroy() {
        // Only sets a flag: isLoadable then returns false and AdWorker no longer treats the loader
        // as ready.
        destroyed = true;
    }

    public AdInfo getAdInfo() {
        return new AdInfo(getAdSourceType(), getEcpm());
    }

    public abstract void loadAfterInit();

    public abstract void doShow(Activity activity);

    public abstract AdSourceType getAdSourceType();
}
