/*
 * Sign-up screen that mirrors the sign-in screen: tapping its sign-in text starts the sign-in
 * activity, so switching back and forth keeps stacking new activities rather than returning to
 * earlier ones.
 */
package com.syrino.nameart.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syrino.nameart.R;

public class SignUp extends AppCompatActivity implements View.OnClickListener {

    TextView txt_signin;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);

        txt_signin =findViewById(R.id.txt_signin);
        txt_signin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the sign-in text is registered, but the id check keeps any other click inert.
        if (v.getId()==R.id.txt_signin){

            startActivity(new Intent(SignUp.this,SignIn.class));
        }
    }
}
