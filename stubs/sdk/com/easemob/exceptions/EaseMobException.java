// Stands in for the Easemob 2 SDK class EaseMobException.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
