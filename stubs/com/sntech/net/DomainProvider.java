// Stand-in for the SN tech SDK's backend address. No SN tech backend exists here: the address is a setting
// (system property "sntech.base.url"), and NetClient sends nothing to it.
package com.sntech.net;

public class DomainProvider {
    public static String baseUrl() {
        return System.getProperty("sntech.base.url", "https://sntech.invalid/");
    }
}
