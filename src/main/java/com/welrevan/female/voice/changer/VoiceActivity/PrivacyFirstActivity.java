/*
 * Shows a privacy-consent screen before the rest of the app. A flag in the PrivacyPolic
 * preferences records whether the user has agreed; if it is already set, onCreate jumps straight
 * to SplashScreenActivity. Otherwise the checkbox updates isPrivacyAllow and the button's look,
 * and getAllowed saves the flag and moves on only while the box is checked.
 */
package com.welrevan.female.voice.changer.VoiceActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.welrevan.female.voice.changer.R;

public class PrivacyFirstActivity extends Activity {

    boolean isPrivacyAllow=false;
    Button btnDone;
    PrivacySharedPrefs sharedPrefs_obj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_first);

        sharedPrefs_obj=new PrivacySharedPrefs(this);

        // Consent given on an earlier launch skips this screen; finish keeps it off the back
        // stack.
        if(sharedPrefs_obj.getFirstTerm()){
            Intent service = new Intent( PrivacyFirstActivity.this, SplashScreenActivity.class );
            startActivity(service);
            finish();
        }

         btnDone = findViewById(R.id.btn_start);

        //----------Checkbox---------//
        CheckBox chkbox_obj = findViewById(R.id.checkbox);
        chkbox_obj.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

                // Mirrors the checkbox so getAllowed can test it without looking the view up.
                isPrivacyAllow=isChecked;

                if(isPrivacyAllow) {
                    btnDone.setBackgroundResource(R.drawable.btn_selected);

                }else{
                    btnDone.setBackgroundResource(R.drawable.btn_unselected);
                }
            }
        });

    }

    /**
     * Click handler taking the tapped view: stores consent and opens the splash screen when the
     * box is checked, else shows a reminder toast and stays.
     */
    public void getAllowed(View v)

    {
         if(isPrivacyAllow) {
             sharedPrefs_obj.setFirstTerm(true);

             Intent service = new Intent(PrivacyFirstActivity.this, SplashScreenActivity.class);
             startActivity(service);
             finish();

         }else{
             Toast.makeText(this,"Please allow the privacy policy.",Toast.LENGTH_SHORT).show();
         }
    }

    public void PrivacyRead(View v){

        Intent Help = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit"));
        startActivity(Help);

    }


    /**
     * Wraps the PrivacyPolic preferences file; one editor is obtained in the constructor and
     * reused for every write.
     */
    public class PrivacySharedPrefs {
        SharedPreferences prefs;
        SharedPreferences.Editor editor;

        public PrivacySharedPrefs(Context mContext) {
            prefs = mContext.getSharedPreferences("PrivacyPolic",
                    Context.MODE_PRIVATE);

            editor = prefs.edit();
        }

        public void setFirstTerm(boolean value) {
            editor.putBoolean("privacy_design", value);
            // commit writes synchronously, so the flag is stored before the next screen starts.
            editor.commit();
        }

        public boolean getFirstTerm() {
            // Defaults to false, so a fresh install always shows the consent screen.
            return prefs.getBoolean("privacy_design", false);
        }
    }

}
