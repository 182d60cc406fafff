// Stand-in for Google's account page (see GoogleSignIn.java): it shows nothing and answers at once
// with the one stand-in Google account, whose id token (a JWT) names its subject, email and name.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class StandInGoogleAccountActivity extends Activity {
    static final String EXTRA_AUDIENCE = "standin.audience";
    static final String EXTRA_EMAIL = "standin.requestEmail";
    static final String EXTRA_ID = "standin.id";
    static final String EXTRA_ID_TOKEN = "standin.idToken";
    static final String EXTRA_EMAIL_ADDRESS = "standin.email";
    static final String EXTRA_NAME = "standin.name";

    private static final String ID = "stand-in-google";
    private static final String EMAIL = "stand-in.google@example.com";
    private static final String NAME = "Stand-in Google user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean withEmail = getIntent().getBooleanExtra(EXTRA_EMAIL, false);
        try {
            JSONObject claims = new JSONObject().put("sub", ID).put("name", NAME)
                    .put("aud", getIntent().getStringExtra(EXTRA_AUDIENCE));
            if (withEmail) claims.put("email", EMAIL);
            // Unsigned token with an empty signature part; Google's id tokens are RS256-signed and
            // also carry iss, iat and exp claims.
            String token = part("{\"alg\":\"none\"}") + "." + part(claims.toString()) + ".";
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, ID).putExtra(EXTRA_ID_TOKEN, token)
                    .putExtra(EXTRA_EMAIL_ADDRESS, withEmail ? EMAIL : null).putExtra(EXTRA_NAME, NAME));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
