/*
 * A checked exception for a failed token refresh; the two-argument constructor also keeps the
 * underlying cause.
 */
package com.ralbedor.healthserviceresident.exception;

/**
 * 令牌刷新失败
 */
public class RefreshTokenException extends Exception {
    public RefreshTokenException(String message) {
        super(message);
    }

    public RefreshTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
