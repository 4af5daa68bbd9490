// Stand-in for the byazt ad SDK's settings (no ad SDK runs here).
package com.byazt.settings;

public class Settings {
}
