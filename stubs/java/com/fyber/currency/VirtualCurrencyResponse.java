// Stand-in for the Fyber SDK: a currency server's answer. No server answers here.
package com.fyber.currency;

public interface VirtualCurrencyResponse {
    double getDeltaOfCoins();

    String getCurrencyId();

    String getCurrencyName();

    String getLatestTransactionId();
}
