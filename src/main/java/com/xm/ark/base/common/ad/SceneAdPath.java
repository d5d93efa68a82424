/*
 * Carries the activity source that led to an ad request and can travel through a Parcel, for
 * example inside an Intent. writeToParcel and createFromParcel must stay in step: the single
 * string is written and read at the same position, so a new field must be added at the same place
 * in both.
 */
package com.xm.ark.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The path by which an ad request reached a screen.
 */
public class SceneAdPath implements Parcelable {

    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            SceneAdPath path = new SceneAdPath();
            // A null activity source survives the round trip, since Parcel writes and reads null
            // strings.
            path.activitySource = in.readString();
            return path;
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };

    private String activitySource;

    public SceneAdPath() {
    }

    public String getActivitySource() {
        return activitySource;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activitySource);
    }
}
