// Stand-in for the byazt ad SDK's ad configuration (no ad SDK runs here).
package com.byazt.ad;

public class AdConfig {
}
