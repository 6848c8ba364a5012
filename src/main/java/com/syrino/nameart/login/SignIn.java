/*
 * Sign-in screen whose only behaviour is opening the sign-up screen when its sign-up text is
 * tapped; each tap starts a new activity on top of this one.
 */
package com.syrino.nameart.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syrino.nameart.R;

public class SignIn extends AppCompatActivity implements View.OnClickListener {

    TextView txt_signup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sing_in);
        txt_signup = findViewById(R.id.txt_signup);
        txt_signup.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The activity itself is the listener, so the view id tells which view was clicked.
        if (v.getId()==R.id.txt_signup){

            startActivity(new Intent(SignIn.this,SignUp.class));
        }
    }
}
