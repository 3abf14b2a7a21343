package com.payumoney.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PayUmoney SDK's PayUmoneySdkInitializer (the SDK is not served by Maven Central):
 * PaymentParam keeps the payment fields the app sets through its Builder and the merchant hash the
 * app's server computes for them. Only the members the app calls.
 */
public class PayUmoneySdkInitializer {

    public static class PaymentParam {
        private final Map<String, String> params;
        private final boolean debug;
        private String merchantHash;

        PaymentParam(Map<String, String> params, boolean debug) {
            this.params = params;
            this.debug = debug;
        }

        public void setMerchantHash(String merchantHash) {
            this.merchantHash = merchantHash;
        }

        public String getMerchantHash() {
            return merchantHash;
        }

        /** The fields under the payment gateway's names: key, txnid, amount, productinfo, firstname, email, phone, surl, furl, udf1..udf5, merchantId. */
        public Map<String, String> getParams() {
            return params;
        }

        public boolean isDebug() {
            return debug;
        }

        public static class Builder {
            private final Map<String, String> params = new HashMap<>();
            private boolean debug;

            private Builder put(String name, String value) {
                params.put(name, value);
                return this;
            }

            public Builder setAmount(String amount) { return put("amount", amount); }
            public Builder setTxnId(String txnId) { return put("txnid", txnId); }
            public Builder setPhone(String phone) { return put("phone", phone); }
            public Builder setProductName(String productName) { return put("productinfo", productName); }
            public Builder setFirstName(String firstName) { return put("firstname", firstName); }
            public Builder setEmail(String email) { return put("email", email); }
            public Builder setsUrl(String sUrl) { return put("surl", sUrl); }
            public Builder setfUrl(String fUrl) { return put("furl", fUrl); }
            public Builder setUdf1(String udf) { return put("udf1", udf); }
            public Builder setUdf2(String udf) { return put("udf2", udf); }
            public Builder setUdf3(String udf) { return put("udf3", udf); }
            public Builder setUdf4(String udf) { return put("udf4", udf); }
            public Builder setUdf5(String udf) { return put("udf5", udf); }
            public Builder setKey(String key) { return put("key", key); }
            public Builder setMerchantId(String merchantId) { return put("merchantId", merchantId); }

            public Builder setIsDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            /** Fails when a field no payment can go without (key, txnid, amount) is missing. */
            public PaymentParam build() throws Exception {
                for (String name : new String[]{"key", "txnid", "amount"}) {
                    String value = params.get(name);
                    if (value == null || value.isEmpty()) {
                        throw new Exception("Missing payment parameter " + name);
                    }
                }
                Double.parseDouble(params.get("amount"));
                return new PaymentParam(new HashMap<>(params), debug);
            }
        }
    }
}
