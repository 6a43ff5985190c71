/*
 * Stand-in for the full-screen ad library's observer interface (an ad service, not part of this
 * project), written from the app's callers.
 */
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
