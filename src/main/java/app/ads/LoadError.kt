package app.ads

/**
 * Why a load failed.
 */
class LoadError(val cause: Throwable)
