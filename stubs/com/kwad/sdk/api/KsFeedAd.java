// Stand-in for the Kuaishou ad SDK's feed ad: an ad with no content, since no ad service runs here.
package com.kwad.sdk.api;

public class KsFeedAd {
}
