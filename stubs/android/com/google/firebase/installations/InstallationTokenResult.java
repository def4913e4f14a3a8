// Stand-in for Firebase's InstallationTokenResult (the real SDK needs Google's servers): the
// token that FirebaseInstallations.getToken hands back.
package com.google.firebase.installations;

public class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
