package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback manager (not rebuilt here): it receives no results,
 * since the stand-in dialogs never leave the app.
 */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            // This has no onActivityResult, unlike the SDK's manager.
            return new CallbackManager() {
            };
        }
    }
}
