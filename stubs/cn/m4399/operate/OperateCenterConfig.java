/*
 * Setters return the builder unchanged, so they chain in any order.
 */
package cn.m4399.operate;

import android.content.Context;

/** Stand-in for the billing service's settings: takes what SDKPay sets and keeps nothing. */
public class OperateCenterConfig {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debug) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setSupportExcess(boolean supportExcess) { return this; }

        public Builder setGameKey(String gameKey) { return this; }

        public Builder setGameName(String gameName) { return this; }

        public OperateCenterConfig build() { return new OperateCenterConfig(); }
    }
}
