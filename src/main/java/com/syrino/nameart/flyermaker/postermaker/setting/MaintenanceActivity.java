/*
 * Shows a maintenance message read from the config key "maintenance_msg". Its OK button calls
 * finishAffinity, which closes this activity and those below it with the same affinity in the
 * task.
 */
package com.syrino.nameart.flyermaker.postermaker.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

public class MaintenanceActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ScreenTracker.trackScreen(this, "MaintenanceActivity");

        TextView txt_des = findViewById(R.id.txtDescription);
        txt_des.setText(AppUtils.getConfigString(this, "maintenance_msg"));

        ((TextView) findViewById(R.id.btn_ok)).setOnClickListener(v -> finishAffinity());
    }
}
