/*
 * Shows the name of a PDF file whose path arrives in the launching intent, loads a banner ad, and
 * offers one handler per share target that sends that file through an ACTION_SEND intent. The path
 * is stored in rFile by onCreate and read by every share handler, so the handlers depend on
 * onCreate having run with the "pdfnote" extra present. The app-specific handlers first check that
 * a fixed package is installed, then pin the intent to that package; a missing package gives its
 * own dialog and any other failure shows the exception message. shareall skips the check and opens
 * a system chooser instead, and gohome returns to JHome. The ad view set up during onCreate is
 * paused, resumed and destroyed along with the activity.
 */
package krish.pugazh.aspdotnet;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class JShareASPX extends ActionBarActivity{
    /**
     * Label from the layout; onCreate adds the file name after the text it already holds.
     */
    TextView tv;
    /**
     * Absolute path of the file to share; every share handler builds its stream URI and subject
     * from it.
     */
    String rFile;
    /**
     * Banner ad view, assigned in adMob_BannerAds2 during onCreate; the pause, resume and destroy
     * overrides dereference it, so it has to be set before any of them runs.
     */
    AdView av2;	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {   
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.shareaspx);
    	tv=(TextView)findViewById(R.id.dt1);
    	// The launching intent must carry extras with a string under "pdfnote"; with no extras the
    	// chained call throws before anything is shown.
    	rFile=this.getIntent().getExtras().getString("pdfnote");
    	// Only the last path segment is shown, after a space: "/sdcard/notes/a.pdf" appends "
    	// a.pdf".
    	tv.append(" "+new File(rFile).getName());
    	String fp=new File(rFile).getName();
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    	// The same file name becomes the action bar title, coloured through an HTML font tag that
    	// fromHtml turns into styled text.
    	getSupportActionBar().setTitle(Html.fromHtml("<font color='" + "#1277e1" + "'>"+fp+"</font>"));
    	getSupportActionBar().setHomeButtonEnabled(true);
    	// Runs after setContentView, because the ad view is looked up in the inflated layout.
    	adMob_BannerAds2();
     }
    public void adMob_BannerAds2() 
	{
	     av2= (AdView) findViewById(R.id.sad);
	     AdRequest adRequest = new AdRequest.Builder().build();
	     // The request is sent before the listener is attached; since every callback below is
	     // empty, the order changes nothing visible.
	     av2.loadAd(adRequest);
	     av2.setAdListener(new AdListener() 
	     {
	         @Override
	         public void onAdLoaded() {}
	         @Override
	         public void onAdFailedToLoad(int errorcode){}
	         @Override
	         public void onAdOpened() {}
	         @Override
	         public void onAdClosed() {}
	         @Override
	         public void onAdLeftApplication() {}
	     });
	}
   @Override
   public void onPause() 
   {
       
       // Pauses the ad view together with the activity; av2 must be non-null here.
       av2.pause();
       super.onPause();
   }
   @Override
   public void onResume() 
   {
       av2.resume();
       super.onResume();
   }
   @Override
   public void onDestroy() 
   {
      // Releases the ad view before the activity is torn down.
      av2.destroy();
      super.onDestroy();
   }	
    /**
     * Shares the file with one fixed package; the other per-app handlers below follow the same
     * steps with a different package and message. The View parameter is the signature a layout
     * onClick binding expects.
     */
    public void hike(View v)
     {
         PackageManager pm = this.getPackageManager();
         try 
         {
        	 Intent ii=new Intent(Intent.ACTION_SEND);
   	     	 // The MIME type is always PDF, whatever the file's extension.
   	     	 ii.setType("application/pdf");
   	     	 // The subject is the full path plus a newline.
   	     	 ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
        	
        	 // Used only as an installed check: if the package is absent, this throws
        	 // NameNotFoundException and control jumps to the dialog before setPackage or
        	 // startActivity run.
        	 pm.getPackageInfo("com.bsb.hike", PackageManager.GET_META_DATA);
         	 ii.setPackage("com.bsb.hike");
         	 // Pinning the package means the system picks no other app. If the target has no
         	 // handler for this type, startActivity throws and the generic catch below reports
         	 // it.
         	 ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
         	 startActivity(ii);
         } 
         catch (NameNotFoundException e)
         {
             AlertDialog.Builder ab=new AlertDialog.Builder(this);
             ab.setMessage("Sorry, Hike is not installed!"+"\n"+"please install Hike messenger in your mobile");
             ab.setTitle("No Hike");
             ab.setIcon(R.drawable.asp);
             ab.setPositiveButton("OK", null);
             // Not cancelable, so only the OK button closes the dialog.
             ab.setCancelable(false);
             ab.show();
         }
         catch(Exception ex)
         {
        	 // Any other failure, such as no matching activity, is printed and shown in a dialog.
        	 System.out.println(ex.getMessage());
        	 // getMessage can be null, in which case the dialog shows only its title.
        	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
         }
     }
    /**
     * Same flow as hike, aimed at a different package with its own not-installed dialog.
     */
    public void tele(View v)
    {
        PackageManager pm = this.getPackageManager();
        try 
        {
       	 Intent ii=new Intent(Intent.ACTION_SEND);
  	     	 ii.setType("application/pdf");
  	     	 ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
       	
       	 pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_META_DATA);
        	 ii.setPackage("org.telegram.messenger");
        	 ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
        	 startActivity(ii);
        } 
        catch (NameNotFoundException e)
        {
            AlertDialog.Builder ab=new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Telegram is not installed!"+"\n"+"please install Telegram messenger in your mobile");
            ab.setTitle("No Telegram");
            ab.setIcon(R.drawable.asp);
            ab.setPositiveButton("OK", null);
            ab.setCancelable(false);
            ab.show();
        }
        catch(Exception ex)
        {
       	 System.out.println(ex.getMessage());
       	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
        }
    }
    /**
     * Same flow as hike, except that the subject is replaced with the bare file name further down.
     */
    public void gmail(View v)
    {
         PackageManager pm = this.getPackageManager();
         try 
         {
        	 Intent ii=new Intent(Intent.ACTION_SEND);
        	 ii.setType("application/pdf");
        	 ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
        	
        	 pm.getPackageInfo("com.google.android.gm", PackageManager.GET_META_DATA);
         	 ii.setPackage("com.google.android.gm");
         	 // Reusing the EXTRA_SUBJECT key overwrites the earlier value: for
         	 // "/sdcard/notes/a.pdf" the subject becomes "a.pdf" instead of the full path plus a
         	 // newline.
         	 ii.putExtra(Intent.EXTRA_SUBJECT, new File(rFile).getName());
         	 ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
         	 startActivity(ii);
         } 
         catch (NameNotFoundException e)
         {
             AlertDialog.Builder ab=new AlertDialog.Builder(this);
             ab.setMessage("Sorry, Gmail is not installed!"+"\n"+"please install Gmail in your mobile");
             ab.setTitle("No Gmail");
             ab.setIcon(R.drawable.asp);
             ab.setPositiveButton("OK", null);
             ab.setCancelable(false);
             ab.show();
         }
         catch(Exception ex)
         {
        	 System.out.println(ex.getMessage());
        	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
         }
    }
     /**
      * Mirrors gmail, including the subject overwrite, for a different package.
      */
     public void ymail(View v)
     {
          PackageManager pm = this.getPackageManager();
          try 
          {
         	  Intent ii=new Intent(Intent.ACTION_SEND);
          	 ii.setType("application/pdf");
          	 ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
          	
          	 pm.getPackageInfo("com.yahoo.mobile.client.android.mail", PackageManager.GET_META_DATA);
           	 ii.setPackage("com.yahoo.mobile.client.android.mail");
           	 // Overwrites the path-based subject set above with the bare file name.
           	 ii.putExtra(Intent.EXTRA_SUBJECT, new File(rFile).getName());
           	 ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
           	 startActivity(ii);
          } 
          catch (NameNotFoundException e)
          {
              AlertDialog.Builder ab=new AlertDialog.Builder(this);
              ab.setMessage("Sorry, Yahoo mail app is not installed!"+"\n"+"please install Yahoo mail app in your mobile");
              ab.setTitle("No Yahoo Mail");
              ab.setIcon(R.drawable.asp);
              ab.setPositiveButton("OK", null);
              ab.setCancelable(false);
              ab.show();
          }
          catch(Exception ex)
          {
         	 System.out.println(ex.getMessage());
         	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
          }
      }
     
    /**
     * Same flow as hike for another package; the subject keeps the full path.
     */
    public void skysh(View v)
    {
       PackageManager pm = this.getPackageManager();
       try 
       {
    	 Intent ii=new Intent(Intent.ACTION_SEND);
   	     ii.setType("application/pdf");
   	     ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
       	 pm.getPackageInfo("com.microsoft.skydrive", PackageManager.GET_META_DATA);
         ii.setPackage("com.microsoft.skydrive");
         ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
         startActivity(ii);
       } 
       catch (NameNotFoundException e)
       {
            AlertDialog.Builder ab=new AlertDialog.Builder(this);
            ab.setMessage("Sorry, OneDrive is not installed!"+"\n"+"please install OneDrive in your mobile");
            ab.setTitle("No OneDrive");
            ab.setIcon(R.drawable.asp);
            ab.setPositiveButton("OK", null);
            ab.setCancelable(false);
            ab.show();
       }
       catch(Exception ex)
       {
           	 System.out.println(ex.getMessage());
           	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
       }
    }
    
    /**
     * Same flow as skysh with a different package and messages.
     */
    public void drop(View v)
    {
      PackageManager pm = this.getPackageManager();
      try 
      {
    	 Intent ii=new Intent(Intent.ACTION_SEND);
   	     ii.setType("application/pdf");
   	     ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
       	 pm.getPackageInfo("com.dropbox.android", PackageManager.GET_META_DATA);
         ii.setPackage("com.dropbox.android");
         ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
         startActivity(ii);
       } 
       catch (NameNotFoundException e)
       {
            AlertDialog.Builder ab=new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Dropbox is not installed!"+"\n"+"please install dropbox in your mobile");
            ab.setTitle("No Dropbox");
            ab.setIcon(R.drawable.asp);
            ab.setPositiveButton("OK", null);
            ab.setCancelable(false);
            ab.show();
       }
       catch(Exception ex)
       {
           	 System.out.println(ex.getMessage());
           	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
       }
    }
    
    
    /**
     * Same flow as skysh with a different package and messages.
     */
    public void gdrive(View v)
    {
       PackageManager pm = this.getPackageManager();
       try 
       {
    	 Intent ii=new Intent(Intent.ACTION_SEND);
   	     ii.setType("application/pdf");
   	     ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
       	 pm.getPackageInfo("com.google.android.apps.docs", PackageManager.GET_META_DATA);
         ii.setPackage("com.google.android.apps.docs");
         ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
         startActivity(ii);
       } 
       catch (NameNotFoundException e)
       {
            AlertDialog.Builder ab=new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Gdrive is not installed!"+"\n"+"please install Gdrive in your mobile");
            ab.setTitle("No Gdrive");
            ab.setIcon(R.drawable.asp);
            ab.setPositiveButton("OK", null);
            ab.setCancelable(false);
            ab.show();
       }
       catch(Exception ex)
       {
           	 System.out.println(ex.getMessage());
           	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
       }
    }
    
    /**
     * Same flow as skysh with a different package and messages.
     */
    public void evernote(View v)
    {
        PackageManager pm = this.getPackageManager();
        try 
        {
       	 Intent ii=new Intent(Intent.ACTION_SEND);
  	     ii.setType("application/pdf");
  	     ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
       	 pm.getPackageInfo("com.evernote", PackageManager.GET_META_DATA);
         ii.setPackage("com.evernote");
         ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
         startActivity(ii);
        } 
        catch (NameNotFoundException e)
        {
             AlertDialog.Builder ab=new AlertDialog.Builder(this);
             ab.setMessage("Sorry, Evernote is not installed!"+"\n"+"please install Evernote in your mobile");
             ab.setTitle("No Evernote");
             ab.setIcon(R.drawable.asp);
             ab.setPositiveButton("OK", null);
             ab.setCancelable(false);
             ab.show();
        }
        catch(Exception ex)
        {
           	 System.out.println(ex.getMessage());
           	 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
        }
    }
    /**
     * Does no package check, so there is no not-installed branch; the chooser lists whatever apps
     * accept a PDF send, and any failure falls to the generic dialog.
     */
    public void shareall(View v)
    {
    	try
       	{
       		Intent ii=new Intent(Intent.ACTION_SEND);
       		ii.setType("application/pdf");
       		ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
       		// When the task is later reset, for example relaunched from the launcher, the activity
       		// started from this intent and any above it are cleared.
       		ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
       		ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
       		// Wrapping in a chooser shows the app picker every time, even if the user has set a
       		// default handler.
       		startActivity(Intent.createChooser(ii, "share"));
       	}
       	catch(Exception ex)
       	{
       		// Unlike the per-app handlers, this one prints the full stack trace instead of only
       		// the message.
       		ex.printStackTrace();
       		new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
       	}
  }
    public void gohome(View v)
    {
       try
       {   
            // FLAG_ACTIVITY_CLEAR_TOP: if JHome is already in the task, the activities above it
            // are closed and that instance is brought forward.
            Intent ii=new Intent(JShareASPX.this,JHome.class);
       		ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       		startActivity(ii);
       		// Finishing here also closes this screen when JHome was not below it in the stack,
       		// where CLEAR_TOP alone would not remove it.
       		this.finish();
      }
      catch (Exception e) 
      {
       	e.printStackTrace();
      }
    }
}
