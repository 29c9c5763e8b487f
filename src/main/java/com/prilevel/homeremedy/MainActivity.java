/*
 * Shows a scrollable list of remedy titles under a banner ad and opens ShowView for whichever
 * title is tapped. onCreate asks for runtime permissions, loads the ad and fills the list. The
 * tapped row's text and index travel to ShowView as intent extras, and ShowView uses the text to
 * pick the page to load. The ad view is paused, resumed and destroyed alongside the activity's own
 * lifecycle callbacks. Leaving with Back takes two presses within three seconds, tracked by a flag
 * that onBackPressed and a delayed Runnable share.
 */
package com.prilevel.homeremedy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Entry screen. It holds the list and ad views as fields so the click listener and lifecycle
 * callbacks can reach them after onCreate returns.
 */
public class MainActivity extends Activity {

    /**
     * True only in the window between a first Back press and the timed reset three seconds later;
     * a second press while it is true quits. It starts as false and is only ever assigned true or
     * false, so auto-unboxing in the if never meets null.
     */
    private Boolean exit = false;

    /**
     * Assigned in onCreate; the item click listener reads rows back through it with
     * getItemAtPosition.
     */
    ListView listView;
    /**
     * Stays null until onCreate finds it, which is why each lifecycle callback checks it before
     * use.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each permission is checked and requested on its own, and all three requests share
        // request code 1, so their results cannot be told apart by code. Requests are
        // asynchronous: onCreate does not wait for the user's answer and goes on to set up the ad
        // and list either way.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 1);
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 1);
        }

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }


        // Must be found before loadAd below and before any lifecycle callback touches it.
        mAdView = findViewById(R.id.adView);
        // Devices added with addTestDevice receive test ads rather than live ones; the emulator
        // constant covers every emulator.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // Loading runs in the background; the banner appears once the ad arrives, and this call
        // does not block onCreate.
        mAdView.loadAd(adRequest);


        listView = findViewById(R.id.list);
        String[] names ={

                "5 Home Remedy for Acidity",
                "5 Home Remedy for Acne",
                "5 Home Remedy for Allergy",
                "5 Home Remedy for Abdominal Pain",
                "5 Home Remedy for Acid Reflux",
                "5 Home Remedy for Bronchitis",
                "5 Home Remedy for ADHD",
                "5 Home Remedy for Adrenal Fatigue",
                "5 Home Remedy for Amnesia",
                "5 Home Remedy for Anemia",
                "5 Home Remedy for Anal Fissure",
                "5 Home Remedy for Anal Itching",
                "5 Home Remedy for Anger",
                "5 Home Remedy for Angina",
                "5 Home Remedy for Anorexia",
                "5 Home Remedy for Anti Aging",
                "5 Home Remedy for Anxiety",
                "5 Home Remedy for Appendicitis",
                "5 Home Remedy for Arthritis",
                "5 Home Remedy for Asthma",
                "Home Remedy for Ataxia",
                "5 Home Remedy for Attention Deficit Disorder",
                "5 Home Remedy for Autism",
                "5 Home Remedy for autoimmune disease",
                "5 Home Remedy for Back Pain",
                "5 Home Remedy for Bad Breath",
                "5 Home Remedy for Belly Fat",
                "5 Home Remedy for Bipolar Disorder",
                "5 Home Remedy for Bladder Infections",
                "5 Home Remedy for Blisters on Tongue",
                "5 Home Remedy for Bloating",
                "5 Home Remedy for Blocked Nose (or) Stuffy Nose",
                "5 Home Remedy for Brain Problems",
                "5 Home Remedy for breathing Problems",
                "5 Home Remedy for Bursitis",
                "5 Home Remedy for Calmness",
                "Home Remedy for Cardiovascular Problems",
                "5 Home Remedy for cerebral palsy",
                "5 Home Remedy for cervical spondylosis",
                "5 Home Remedy for chest congestion",
                "5 Home Remedy for Chest Pain",
                "5 Home Remedy for Chickenpox",
                "5 Home Remedy for Cholera",
                "5 Home Remedy for Chronic Fatigue",
                "5 Home Remedy for Chronic Obstructive Pulmonary Disease (COPD)",
                "5 Home Remedy for Chronic Pain",
                "5 Home Remedy for Cirrhosis",
                "5 Home Remedy for Clear Skin",
                "5 Home Remedy for Clogged Arteries",
                "5 Home Remedy for Clogged Ears",
                "5 Home Remedy for Cold Sores",
                "5 Home Remedy for Colitis",
                "5 Home Remedy for Colon Problems",
                "5 Home Remedy for Common Cold",
                "5 Home Remedy for Concentration Power",
                "5 Home Remedy for Concussion",
                "5 Home Remedy for Conjunctivitis",
                "5 Home Remedy for Constipation",
                "5 Home Remedy for Cough",
                "5 Home Remedy for Cystitis (or) UTI",
                "Home Remedy for Deafness",
                "5 Home Remedy for Deep Vein Thrombosis",
                "5 Home Remedy for Dementia",
                "5 Home Remedy for Teeth Pain",
                "5 Home Remedy for Depression",
                "5 Home Remedy for Detoxification",
                "5 Home Remedy for Diabetes",
                "5 Home Remedy for Diarrhea",
                "5 Home Remedy for Digestive Problems",
                "5 Home Remedy for Dizziness",
                "5 Home Remedy for Dry Cough",
                "5 Home Remedy for Dry Eyes",
                "5 Home Remedy for Dry Skin",
                "5 Home Remedy for Dysentery",
                "5 Home Remedy for Dysmenorrhea",
                "5 Home Remedy for Dyspepsia",
                "5 Home Remedy for Dyspnoea (Shortness of Breath)",
                "5 Home Remedy for Ear Infection",
                "5 Home Remedy for Ear Pain",
                "5 Home Remedy for Eczema",
                "5 Home Remedy for Edema",
                "5 Home Remedy for Emotional Problems",
                "5 Home Remedy for Energy",
                "5 Home Remedy for Enlarged Prostate",
                "5 Home Remedy for Epilepsy",
                "5 Home Remedy for Erectile Dysfunction",
                "5 Home Remedy for Excessive Menses",
                "5 Home Remedy for Exhaustion",
                "5 Home Remedy for Eye Infection",
                "5 Home Remedy for Eye Problems",
                "5 Home Remedy for Facial Beauty",
                "5 Home Remedy for Facial Nerve Paralysis",
                "5 Home Remedy for Fatigue",
                "5 Home Remedy for Fatty Liver Disease",
                "5 Home Remedy for Fear",
                "5 Home Remedy for Female Sterility",
                "5 Home Remedy for Fever",
                "5 Home Remedy for Fibroid Tumors",
                "5 Home Remedy for Fibromyalgia",
                "5 Home Remedy for Flatulence",
                "5 Home Remedy for Flu",
                "5 Home Remedy for Food Poisoning",
                "5 Home Remedy for Foot Pain",
                "5 Home Remedy for Frequent Urination",
                "5 Home Remedy for Gallbladder Problems",
                "5 Home Remedy for Gallstone Problems",
                "5 Home Remedy for Gastric Ulcer",
                "5 Home Remedy for Gastritis",
                "5 Home Remedy for General Weakness",
                "5 Home Remedy for Glaucoma",
                "5 Home Remedy for Gout",
                "5 Home Remedy for Gum Disease",
                "5 Home Remedy for Gynecological Problems",
                "5 Home Remedy for Piles (or) Hemorrhoids",
                "5 Home Remedy for Hair Problems",
                "5 Home Remedy for Hangover",
                "5 Home Remedy for Headache",
                "5 Home Remedy for Heart Palpitations",
                "5 Home Remedy for Heartburn",
                "5 Home Remedy for Heatstroke (Sunstroke)",
                "5 Home Remedy for hemorrhage",
                "5 Home Remedy for Herpes",
                "5 Home Remedy for Hiccups",
                "5 Home Remedy for High Blood Pressure",
                "5 Home Remedy for High Cholesterol",
                "5 Home Remedy for Hives",
                "5 Home Remedy for Hormonal Imbalance",
                "5 Home Remedy for Hyperacidity",
                "5 Home Remedy for Hyperthyroidism",
                "5 Home Remedy for Hysteria",
                "5 Home Remedy for Immunity Power",
                "5 Home Remedy for Impotence",
                "5 Home Remedy for Incontinence",
                "5 Home Remedy for Increase Height",
                "5 Home Remedy for Increase Sperm Count",
                "5 Home Remedy for Indigestion",
                "5 Home Remedy for Infertility",
                "5 Home Remedy for Inflammation",
                "5 Home Remedy for Influenza",
                "5 Home Remedy for Insomnia",
                "5 Home Remedy for Intestinal Problems",
                "5 Home Remedy for Irregular Heartbeat",
                "5 Home Remedy for Irregular period",
                "5 Home Remedy for Irritable Bowel Syndrome",
                "5 Home Remedy for Itching Eyes",
                "5 Home Remedy for Itchy Scalp",
                "5 Home Remedy for Jaundice",
                "5 Home Remedy for Joint Pain",
                "5 Home Remedy for Kidney Problems",
                "5 Home Remedy for Knee Pain",
                "5 Home Remedy for Lactation Problems",
                "5 Home Remedy for Laryngitis",
                "5 Home Remedy for Leg pain",
                "5 Home Remedy for Leucoderma (or) Vitiligo",
                "5 Home Remedy for Leukorrhea",
                "5 Home Remedy for Liver problems",
                 "5 Home Remedy for Loss of Appetite",
                "5 Home Remedy for Loss of Taste",
                "5 Home Remedy for Low Blood Pressure",
                "5 Home Remedy for Low Libido",
                "5 Home Remedy for Low Testosterone",
                "5 Home Remedy for Lumbago",
                "5 Home Remedy for Lumbar problems",
                "5 Home Remedy for Lung Problems",
                "5 Home Remedy for Mastitis",
                "5 Home Remedy for Memory Power",
                "5 Home Remedy for Menopause",
                "5 Home Remedy for Mental Exhaustion",
                "5 Home Remedy for Mental Problems",
                "5 Home Remedy for Mental Tension",
                "5 Home Remedy for Migraine",
                "5 Home Remedy for Motion Sickness",
                "5 Home Remedy for Mumps",
                "5 Home Remedy for Muscle Spasm",
                "5 Home Remedy for Muscle Strength",
                "5 Home Remedy for Nasal Congestion",
                "5 Home Remedy for Nausea",
                "5 Home Remedy for Neck Pain",
                "5 Home Remedy for Nephritis",
                "5 Home Remedy for Nervous System",
                "5 Home Remedy for Nervousness",
                "5 Home Remedy for Nightmares",
                "5 Home Remedy for Nose Problems",
                "5 Home Remedy for Nosebleed",
                "5 Home Remedy for Obesity",
                "5 Home Remedy for Osteoarthritis",
                "5 Home Remedy for Painful Urination",
                "5 Home Remedy for Pancreas",
                "5 Home Remedy for Paralysis",
                "Home Remedy for Parkinsons disease",
                "5 Home Remedy for Pelvic Inflammatory Disease",
                "5 Home remedy for Pharyngitis (or) Sore Throat",
                "5 Home Remedy for Physical Exhaustion",
                "5 Home Remedy for Pleurisy",
                "5 Home Remedy for pneumonia",
                "5 Home Remedy for Poison Ivy",
                "5 Home Remedy for Poor Blood Circulation",
                "5 Home Remedy for Premature Ejaculation",
                "5 Home Remedy for Prostatitis",
                "5 Home Remedy for Psoriasis",
                "5 Home Remedy for Psychosis",
                "5 Home Remedy for Post Traumatic Stress Disorder (PTSD)",
                "Home Remedy for Rectum",
                "5 Home Remedy for Respiratory System",
                "5 Home Remedy for Rheumatoid Arthritis",
                "5 Home Remedy for Rhinitis",
                "5 Home Remedy for Sciatica",
                "Home Remedy for Self Confidence",
                "5 Home Remedy for Sexual Problems",
                "5 Home Remedy for Shoulder Pain",
                "5 Home Remedy for Sinus",
                "5 Home Remedy for Skin Problems",
                "5 Home Remedy for Sneezing",
                "5 Home Remedy for Sore Throat",
                "5 Home remedy for Spine Problems",
                "5 Home Remedy for Spleen",
                "5 Home Remedy for Stamina (or) endurance",
                "5 Home Remedy for Stiff Neck",
                "5 Home Remedy for Stomach Burning",
                "5 Home Remedy for Stomach Pain",
                "5 Home Remedy for Stomach Ulcer",
                "5 Home Remedy for Stress",
                "5 Home Remedy for Stroke",
                "5 Home Remedy for Tachycardia (Increased Heart Rate)",
                "5 Home Remedy for Tennis Elbow",
                "5 Home Remedy for Tension",
                "Home Remedy for Testicle pain",
                "5 Home Remedy for Thyroid Problem",
                "5 Home remedy for Tinnitus",
                "5 Home Remedy for Tonsils",
                "5 Home Remedy for Trachea (or) Windpipe",
                  "5 Home Remedy for Tuberculosis",
                "5 Home Remedy for Ulcerative Colitis",
                "5 Home Remedy for Urinary Tract Infection",
                "5 Home Remedy for Varicose Veins",
                "5 Home Remedy for Vertigo",
                "5 Home Remedy for Vomiting",
                "5 Home Remedy for Weight Gain",
                "5 Home Remedy for Weight Loss",
                "5 Home Remedy for Worry",
                "5 Home Remedy for Bone Problems",
                "5 Home Remedy for Bowel Wellness",
                "Home Remedy for Heart Problems",
                "Home Remedy for Low Blood Sugar",
                "Home Remedy for Anti Social personality disorder" };

        // simple_list_item_1 is a single-TextView row layout, and text1 is the id of that
        // TextView, so the adapter writes each string straight into it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, names);
        listView.setAdapter(adapter);

        // Runs on the UI thread for each tap. position is the zero-based index into names, e.g.
        // tapping the second row gives position 1 and the text "5 Home Remedy for Acne".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get the selected item's text.
                String name = (String) listView.getItemAtPosition(position);
                // The application context only names the target class here; the launch itself goes
                // through this activity's startActivity.
                Intent myIntent = new Intent(getApplicationContext(), ShowView.class);

                // Together with CLEAR_TASK below, this wipes the current task, so MainActivity is
                // removed from the back stack when ShowView starts. ShowView's Back handler
                // accordingly starts a new activity rather than returning here.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // CLEAR_TASK has an effect only when combined with NEW_TASK, as above.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Suppresses the transition animation, so the switch to ShowView is immediate.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Debug log tag and message; position is the same index that goes into the extra
                // below.
                Log.d("Main activity", "position: " + position);
                // Stored as a String because ShowView reads it with getStringExtra. An int extra
                // under this key would make getStringExtra return null even though hasExtra
                // reports it present.
                myIntent.putExtra("position", String.valueOf(position));


                // ShowView builds the asset path from this value, so it must be the exact row
                // text.
                myIntent.putExtra("selectedValue", name);
                startActivity(myIntent);
            }
        });
    }


    /**
     * The ad is paused before super.onPause so it stops refreshing while the screen is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume order mirrors pause: the activity resumes first, then the ad restarts.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down so it holds no resources past
        // destruction.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Second press within the window: it starts the home screen, finishes this activity, then
        // ends the whole process with System.exit(0).
        if (exit) {
            // ACTION_MAIN with CATEGORY_HOME resolves to the device launcher.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            System.exit(0);
        } else {
            // First press, or a press after the window closed: it warns the user, opens the window
            // and schedules it to close.
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            // The no-argument Handler binds to the looper of the thread that creates it, here the
            // main thread. The reset therefore runs on the same thread that reads exit, so no
            // synchronization is needed. The delay is 3 * 1000 = 3000 ms. Example: Back at 0 s
            // opens the window, Back at 2 s quits, while a second press at 4 s only shows the
            // toast again. Every first press posts its own reset.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }
    }

    /**
     * Returns true only when there is an active network and it reports connected.
     * getActiveNetworkInfo returns null when there is no network, which the short-circuit &&
     * covers. Reading network state needs the ACCESS_NETWORK_STATE permission requested in
     * onCreate.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
