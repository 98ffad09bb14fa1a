// Stand-in for the Facebook SDK's user setting: its value and when it was last set.
package com.facebook;

public final class UserSetting {

    public Boolean value;
    public long lastTimestamp;
}
