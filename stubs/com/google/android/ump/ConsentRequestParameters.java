// Stands in for the User Messaging Platform (com.google.android.ump), which no registry here serves: request parameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
