/*
 * Runs the home screen: a grid of six labelled entries either opens one of five tutorial
 * activities or opens this app's store page. The activity also loads a banner ad whose pause,
 * resume and destroy follow its own lifecycle, and it creates a folder tree on external storage at
 * startup. In onCreate, mkNewDir_SDCard must run before the wdir paths are built from gp, and
 * those paths must be set before the makeSubDirASP methods use them. The options menu, back press
 * and View-taking methods lead to store pages, sharing, mail, exit, or the about and features
 * dialogs.
 */
package krish.pugazh.aspdotnet;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class JHome extends ActionBarActivity {

    private InterstitialAd ins;
    private GridView gd;
    private UserGridViewAdapter mAdapter;
    FileOutputStream fout;
    /**
     * Absolute paths of the five subfolders, each gp plus "/" and a fixed name; they stay null
     * until onCreate assigns them.
     */
    String wdir1,wdir2,wdir3,wdir4,wdir5;
    String sFile;
    /**
     * gp is the base folder path set by mkNewDir_SDCard and read by onCreate to build every wdir
     * path.
     */
    String udir,gp;
    AdView av0;
    /**
     * wf holds the grid labels and wf_img the drawable ids at the same index, so the two lists
     * must keep equal length and order.
     */
    private ArrayList<String> wf;
    private ArrayList<Integer> wf_img;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#9748a8")));
        getSupportActionBar().setTitle(Html.fromHtml("<h4><font face='fonts/tamil.ttf' color='#ffffff'>ASPX</font></h4>"));
        adMob_BannerAds0();
        // Sets gp first; without it, each concatenation below would start with the text "null",
        // e.g. "null/ASPX".
        mkNewDir_SDCard();
        // Example: with external storage at /storage/emulated/0, wdir1 becomes
        // /storage/emulated/0/ASPX Tutorials/ASPX.
        wdir1 = gp + "/" + "ASPX";
        wdir2 = gp + "/" + "Adv_ASPX";
        wdir3 = gp + "/" + "Programs1";
        wdir4 = gp + "/" + "Programs2";
        wdir5 = gp + "/" + "WebServices";
        makeSubDirASP1();
        makeSubDirASP2();
        makeSubDirASP3();
        makeSubDirASP4();
        makeSubDirASP5();

        // Fills wf and wf_img before the adapter is built, because the adapter is handed these
        // list references.
        prepareList();
        gd = (GridView) findViewById(R.id.gd);
        mAdapter = new UserGridViewAdapter(JHome.this, wf, wf_img);
        gd.setAdapter(mAdapter);
        gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Branches match the exact label strings added in prepareList, so renaming a label
                // there without changing its branch here makes that cell do nothing when clicked.
                String item=mAdapter.getItem(position);

                if(item.equals("ASP.NET"))
                {
                    Intent ii=new Intent(JHome.this,JAsptuts.class);
                    // With CLEAR_TOP, if the target activity is already in the task, the
                    // activities above it are removed and that instance is brought forward instead
                    // of stacking a new one.
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ii);
                }else if(item.equals("ADV ASP.NET")){
                    Intent ii=new Intent(JHome.this,JAdvAsptuts.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ii);
                }else if(item.equals("Programs I")) {
                    Intent ii = new Intent(JHome.this, JASPPrograms1.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ii);
                }else if(item.equals("Programs II")) {
                    Intent ii = new Intent(JHome.this, JASPPrograms2.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ii);
                }else if(item.equals("Web Services")) {
                Intent ii = new Intent(JHome.this, JWebService.class);
                ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ii);
                }else if(item.equals("Rate App")) {
                    rateApp();
                }

     }
        });


    }
    /**
     * Stores the banner view in av0, which the pause, resume and destroy overrides rely on, then
     * starts an ad load. Every listener callback is empty, so load results and failures change
     * nothing on screen.
     */
    public void adMob_BannerAds0()
    {
        av0 = (AdView)findViewById(R.id.had);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        av0.loadAd(adRequest);
        av0.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded()
            {
            }

            @Override
            public void onAdFailedToLoad(int errorcode)
            {
            }

            @Override
            public void onAdOpened()
            {

            }

            @Override
            public void onAdClosed()
            {

            }

            @Override
            public void onAdLeftApplication()
            {
            }
        });
    }

    @Override
    public void onPause()
    {
        // av0 is assigned in onCreate, so these lifecycle forwards assume that onCreate reached
        // adMob_BannerAds0.
        av0.pause();
        super.onPause();
    }
    @Override
    public void onResume()
    {
        av0.resume();
        super.onResume();
    }
    @Override
    public void onDestroy()
    {
        av0.destroy();
        super.onDestroy();
    }
    /**
     * Opens the store details page for a fixed package id with ACTION_VIEW. If no activity can
     * handle the intent, the exception is only printed. The other View-taking methods below repeat
     * this pattern with their own ids.
     */
    public void placement(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.placementpower";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }

    public void testing(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.softwaretesting";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }
    public void tamilmg(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.tamilgoodmorning";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }
    public void jdbc(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.jdbctutorial";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }

    }
    public void jsp(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.jspprogramming";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }

    }

    public void goodmorning(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.goodmorningwishes";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }
    public void uml(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.umltuts";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }
    public void wish(View v)
    {
        Intent ii=new Intent(Intent.ACTION_VIEW);
        String pack_id="com.example.wishapp";
        Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * List order sets grid positions: five tutorial entries share one icon, and the final "Rate
     * App" entry uses its own.
     */
    public void prepareList(){
        wf=new ArrayList<String>();
        wf.add("ASP.NET");
        wf.add("ADV ASP.NET");
        wf.add("Programs I");
        wf.add("Programs II");
        wf.add("Web Services");
        wf.add("Rate App");

        wf_img=new ArrayList<Integer>();
        wf_img.add(R.drawable.asp);
        wf_img.add(R.drawable.asp);
        wf_img.add(R.drawable.asp);
        wf_img.add(R.drawable.asp);
        wf_img.add(R.drawable.asp);
               wf_img.add(R.drawable.shr);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.grmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Several menu ids share a handler: h1 and h6 both rate the app, and h2 and h7 both share
        // it.
        int id = item.getItemId();

            if(id==R.id.h0)
            {
                JFeatures.show(this);
            }
        else if((id==R.id.h1)||(id==R.id.h6))
            {
                rateApp();
            }
            else if(id==R.id.pr)
            {
                try{
                    // Any failure to start the privacy screen is printed and the menu call still
                    // returns normally.
                    Intent ii=new Intent(this,JPrivacy.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ii);

                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        else if((id==R.id.h2)||(id==R.id.h7))
            {
                shareApp();
            }
            else if(id==R.id.h3)
            {
                // Opens a store search for the publisher's apps, and any launch exception is
                // printed.
                final String durl="http://play.google.com/store/search?q=pub:Example Apps";
                try{
                    Intent st=new Intent(Intent.ACTION_VIEW);
                    st.setData(Uri.parse(durl));
                    startActivity(st);
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            else if(id==R.id.h3f)
            {
                PackageManager pm=getPackageManager();
                try{
                    Intent ii=new Intent(Intent.ACTION_SEND);
                    ii.setType("text/plain");
                    // Throws NameNotFoundException when Gmail is not installed
                    pm.getPackageInfo("com.google.android.gm",PackageManager.GET_META_DATA);
                    // Targeting the package directly sends the compose intent straight to that
                    // mail app, with no app chooser.
                    ii.setPackage("com.google.android.gm");
                    ii.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@example.com"});
                    ii.putExtra(Intent.EXTRA_SUBJECT,"ASP.NET Tutorial-Feedback");
                    startActivity(ii);
                }catch(PackageManager.NameNotFoundException e)
                {
                    // Not cancelable, so the dialog closes only through its OK button.
                    AlertDialog.Builder ab=new AlertDialog.Builder(this);
                    ab.setMessage("Sorry, Gmail is not installed!\n" +
                            "please install Gmail in your mobile");
                    ab.setTitle("No Gmail");
                    ab.setIcon(R.drawable.asp);
                    ab.setPositiveButton("OK",null);
                    ab.setCancelable(false);
                    ab.show();
                }
                catch(Exception ex)
                {
                    // Any other failure, such as no activity accepting the intent, only prints its
                    // message.
                    System.out.println(ex.getMessage());
                }
            }
            else if(id==R.id.h4)
            {
                JPugazH.show(this);
            }
            else if(id==R.id.h5)
            {
                System.exit(0);
                finish();
            }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends the store link as plain text with a subject. CLEAR_WHEN_TASK_RESET removes the started
     * activity from the task when the task is reset.
     */
    public void shareApp()
    {
        String link="https://play.google.com/store/apps/details?id=com.example.aspdotnet";
        try{
            Intent isw=new Intent(Intent.ACTION_SEND);
            isw.setType("text/plain");
            isw.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            isw.putExtra(Intent.EXTRA_SUBJECT,"ASP.NET Tutorial\n");
            isw.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(isw);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    @Override
    public void onBackPressed()
    {
        // Replaces the default back behaviour: super.onBackPressed is never called, so leaving
        // happens only through this dialog's choices.
        AlertDialog.Builder ab=new AlertDialog.Builder(this);
        String hd="<b><font color=#136ad5>ASP.NET Tutorial</font></b>";
        // The TextView only converts the HTML into styled text for the title; it is never shown
        // itself.
        TextView lb=new TextView(this);
        lb.setText(Html.fromHtml(hd));
        ab.setTitle(lb.getText());
        ab.setIcon(R.drawable.asp);
        ab.setMessage("Are you sure that you want to quit?");
        ab.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
                finish();
            }
        });
        ab.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rateApp();
            }
        });
        ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dg=ab.create();
        dg.show();
        // getButton returns null until the dialog is shown, which is why the neutral button is
        // styled after dg.show().
        Button nt=dg.getButton(DialogInterface.BUTTON_NEUTRAL);
        nt.setBackgroundResource(R.drawable.round);
        nt.setTextColor(Color.WHITE);
    }
    public void rateApp()
    {
        Intent ii = new Intent(Intent.ACTION_VIEW);
        String pack_id = "com.example.aspdotnet";
        Uri pid2 = Uri.parse("https://play.google.com/store/apps/details?id=" + pack_id);
        ii.setData(pid2);
        try{
            startActivity(ii);

        }catch(ActivityNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Builds gp from the external storage root plus a fixed folder name. mkdir creates only the
     * final folder, not missing parents, and returns false on failure instead of throwing.
     */
    public void mkNewDir_SDCard() {

        final String dirName = "/ASPX Tutorials";
        String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        gp = extStorageDirectory + dirName;
        File folder = new File(gp);

        if (!folder.exists()) {
            folder.mkdir();
        }
    }

    /**
     * Creates wdir1 when it is absent. Because mkdir does not create parents, this depends on the
     * gp folder already existing; the four methods below do the same for wdir2 through wdir5.
     */
    public void makeSubDirASP1()
    {
        File fnew1=new File(wdir1);
        if(!fnew1.exists()) {
            fnew1.mkdir();
        }
    }
    public void makeSubDirASP2()
    {
        File fnew2=new File(wdir2);
        if(!fnew2.exists()) {
            fnew2.mkdir();
        }
    }
    public void makeSubDirASP3()
    {
        File fnew3=new File(wdir3);
        if(!fnew3.exists()) {
            fnew3.mkdir();
        }
    }
    public void makeSubDirASP4()
    {
        File fnew4=new File(wdir4);
        if(!fnew4.exists()) {
            fnew4.mkdir();
        }
    }
    public void makeSubDirASP5()
    {
        File fnew5=new File(wdir5);
        if(!fnew5.exists()) {
            fnew5.mkdir();
        }
    }


}
