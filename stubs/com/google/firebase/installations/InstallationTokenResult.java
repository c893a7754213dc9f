/*
 * Stand-in for the Firebase Installations SDK's token result, which is not served here. Only the
 * type is used (installation.IdTokenSource.getToken); tokens come from the Firebase servers, which
 * cannot be reached, so none is ever made.
 */
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
