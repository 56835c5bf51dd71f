package com.jalnetor.Kidsgame;

/**
 * This interface will provide a way for handling Ads function requests.
 */
public interface ActionResolver {
    /**
     * Each platform implements this to show or load an interstitial ad.
     */
    public void showOrLoadInterstital();
}
