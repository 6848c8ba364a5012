/*
 * Lists other apps in a two-column grid loaded from the server. onCreate sets up the RecyclerView
 * and its adapter and calls loadAds only when the network is available. Otherwise the progress bar
 * stays visible and no adapter is attached. loadAds fetches getAdsApps/<package name>, parses the
 * reply into MoreApps, stores its list in the static appList and then attaches the adapter. The
 * adapter reads appList for the item count, each row's name and icon, and the URL opened on a tap.
 */
package com.syrino.nameart.flyermaker.postermaker.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.HttpClientProvider;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.MoreAppAd;
import com.syrino.nameart.flyermaker.postermaker.model.MoreApps;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class MoreAppsActivity extends AppCompatActivity {
    /**
     * Static, so the list is shared by all instances and kept after the activity is gone; the
     * adapter reads it on every bind and count.
     */
    public static ArrayList<MoreAppAd> appList = new ArrayList<>();
    /**
     * Holds a GridLayoutManager, which is a subclass of LinearLayoutManager.
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public ProgressBar progressBar;

    public void loadAds() {
        HttpClientProvider.getClient().get(AppUtils.getBaseUrl(this).replace("http:", "https:") + "getAdsApps/" + getPackageName(), new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            // Without @Override this still overrides the handler's onFinish, since the signature
            // matches.
            public void onFinish() {
                MoreAppsActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                MoreAppsActivity.this.progressBar.setVisibility(View.GONE);
                JsonParser parser = new JsonParser();
                // This local is the parsed MoreApps model, not the adapter field. The cast works
                // only if getAdsData returns an ArrayList.
                MoreApps adapter = parser.fromJson(response.toString(), MoreApps.class);
                appList = (ArrayList<MoreAppAd>) adapter.getAdsData();
                // The adapter is attached only after appList is replaced, so its first layout
                // already sees the loaded items.
                MoreAppsActivity.this.recyclerView.setAdapter(MoreAppsActivity.this.adapter);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);
        ScreenTracker.trackScreen(this, "MoreAppsActivity");

        recyclerView = findViewById(R.id.recyclerview_main_list);
        progressBar = findViewById(R.id.progressBar);
        // Items are laid out in a grid with a span count of 2.
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AppListAdapter(this);
        if (AppUtils.isNetworkAvailable(this)) loadAds();

        findViewById(R.id.img_back).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    public class AppListAdapter extends RecyclerView.Adapter<MoreAppsActivity.AppListAdapter.AppViewHolder> {
        public Context context;

        public AppListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_moreapps, parent, false));
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            holder.appName.setText(MoreAppsActivity.this.appList.get(position).getName());
            // Glide loads each icon with the context passed in, which is this activity.
            Glide.with(context).load(MoreAppsActivity.this.appList.get(position).getIcon()).into(holder.appIcon);
        }

        @Override
        public int getItemCount() {
            // Reads the static list, which starts empty, so the count is 0 until a response has
            // arrived.
            return MoreAppsActivity.this.appList.size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView appName;
            public ImageView appIcon;

            public AppViewHolder(View itemView) {
                super(itemView);
                appName = itemView.findViewById(R.id.tv_appname);
                appName.setSelected(true);
                appIcon = itemView.findViewById(R.id.iv_app);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The position is read at click time, so it matches the row currently bound. The
                // redirect URL is opened with the generic VIEW action, letting the system choose a
                // handler.
                int position = getAdapterPosition();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MoreAppsActivity.this.appList.get(position).getRedirectUrl())));
            }
        }
    }
}
