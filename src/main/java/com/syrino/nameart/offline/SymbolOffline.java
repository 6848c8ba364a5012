/*
 * A button click builds a JSON request and hands it to the inner AsyncTask, which shows a progress
 * dialog on the UI thread, fetches the reply and writes rows through the shared DBHandler on a
 * worker thread, then dismisses the dialog. The image view is filled once in onCreate from the
 * first stored row, so rows written by a later download appear only when the activity is created
 * again.
 */
package com.syrino.nameart.offline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.share.Share;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the background images of the first symbol category and stores the category and each
 * image not yet stored with its bytes in the local database, as the pickers' download does, so the
 * offline screens list them. Also shows the first stored image.
 */
public class SymbolOffline extends AppCompatActivity {
    Button btn_download;
    DBHandler db;
    ImageView img_view;
    int i=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.offlinesymbol);
        db=new DBHandler(this);



        btn_download=findViewById(R.id.btn_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no symbol categories loaded a tap does nothing; index 0 is used both for
                // the request and later for the stored category.
                if(Share.symoblCategory.size()>0){
                    try{
                        String url=Share.base_url+"getMedia";
                        JSONObject jobj=new JSONObject();
                        jobj.put("category_id",Share.symoblCategory.get(0).getId());
                        jobj.put("user_id",Share.getCertificateSHA1(SymbolOffline.this));
                        LoadService2 loadservice= new LoadService2(url,jobj);
                        System.out.println("url===="+url);
                        // SERIAL_EXECUTOR runs queued tasks one at a time, so repeated taps
                        // download in turn rather than in parallel; the String argument is ignored
                        // by doInBackground.
                        loadservice.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{""});
                    }catch (Exception e){

                    }

                }
            }
        });

        img_view=findViewById(R.id.img_view);
        Cursor cur=db.getBackgroundImageS();
        if(cur.moveToFirst()){
            // The photo_url column holds the downloaded image bytes, not a URL; if they cannot be
            // decoded, decodeByteArray returns null and the view shows no image.
            byte[] blob=cur.getBlob(cur.getColumnIndex("photo_url"));
            Bitmap bitmap= BitmapFactory.decodeByteArray(blob, 0, blob.length);
            img_view.setImageBitmap(bitmap);
        }

        cur.close();




    }

    /**
     * Reads the whole body at url one byte at a time through a buffered stream into a buffer that
     * starts at 500 bytes and grows as needed; on any failure, including a malformed url, it logs
     * and returns null, and that null is what the caller passes on to the database.
     */
    private byte[] getLogoImage(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection ucon = imageUrl.openConnection();
            InputStream is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            return baf.toByteArray();
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
        }
        return null;
    }

    /**
     * Sends pass to link once through Share.getResponce; both are fixed at construction, and
     * responce is overwritten with the raw reply.
     */
    public class LoadService2 extends AsyncTask<String,Void,Void> {

        JSONObject pass;
        String responce="",link;
        Activity activity;

        ProgressDialog  pd;

        public LoadService2(String link,JSONObject pass) {
            this.link=link;
            this.pass=pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();



            // Built here on the UI thread and dismissed in onPostExecute after the worker
            // finishes.
            pd =new ProgressDialog(SymbolOffline.this);
            pd.setMessage("Please Wait...");
            pd.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            responce= Share.getResponce(link,pass);

            System.out.println("responce==="+responce);

            try{
                // An empty reply skips parsing, and a status other than 1 stores nothing.
                if(!responce.equals("")){
                    JSONObject jobj= new JSONObject(responce);
                    System.out.println("responce==="+jobj);
                    if(jobj.getInt("status")==1){

                        String data=jobj.getString("data");

                        JSONArray jarr=new JSONArray(data);

                        // The category row is written at most once per id, with its small icon
                        // bytes, before any of its images.
                        if(!db.checkCategoryExist(Share.symoblCategory.get(0).getId()))
                            db.insertCategory(Share.symoblCategory.get(0), getLogoImage(Share.symoblCategory.get(0).getSm_icon()));

                        for(int i=0;i<jarr.length();i++){
                            JSONObject country_data = jarr.getJSONObject(i);
                            BackgroundImage country_obj = new BackgroundImage(country_data);

                            // Images already stored by id are skipped, so rerunning the download
                            // adds only new ones; an exception on any element stops the loop,
                            // leaving earlier rows saved.
                            if(!db.checkImagesExist(country_obj.getId())) db.insertBackgroundImages(country_obj,getLogoImage(country_obj.getLg_icon()));



                        }


                    }

                }
            }catch (Exception e){

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(pd!=null && pd.isShowing()){
                pd.dismiss();
            }
        }
    }

}
