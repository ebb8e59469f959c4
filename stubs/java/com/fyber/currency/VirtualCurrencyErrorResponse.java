// Stand-in for the Fyber SDK: a currency server's error. No server answers here.
package com.fyber.currency;

public interface VirtualCurrencyErrorResponse {
    String getErrorMessage();
}
