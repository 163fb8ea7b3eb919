// Stand-in for the HMS SDK, which no registry serves: a push server call that failed.
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
