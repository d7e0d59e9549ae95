package com.openfeint.api;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public abstract class OpenFeintDelegate {
}
