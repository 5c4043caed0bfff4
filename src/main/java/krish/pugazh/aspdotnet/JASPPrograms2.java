/*
 * Shows six ASP.NET program notes as buttons, each backed by a PDF that ships as a raw resource
 * and is written to a folder on external storage when used. Tapping a button stores its 1-based
 * position in c, sets flag and opens a context menu with Open, Share and Send Gmail(Print).
 * onContextItemSelected reads c and flag to pick the note, copies its PDF into udir, then opens it
 * in a viewer, passes its path to JShareASPX, or attaches it to a Gmail send intent. A banner ad
 * is loaded in onCreate and follows the activity's pause, resume and destroy calls; further
 * handlers open fixed web pages or return to JHome.
 */
package krish.pugazh.aspdotnet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
public class JASPPrograms2 extends ActionBarActivity {
	AdView av1;
	Button n1, n2, n3, n4, n5, n6;
	/**
	 * Path of the PDF most recently prepared for Share or Send Gmail(Print), built as udir + "/" +
	 * name + ".pdf".
	 */
	String sFile;
	/**
	 * Set true by a button tap and set false once a menu action has run; every branch in
	 * onContextItemSelected needs it true, so a menu action only acts after a fresh tap.
	 */
	boolean flag = false;
	/**
	 * 1-based position of the tapped button: 1 Calendar, 2 DropDown, 3 ListBox, 4 Database, 5
	 * Data_Transfer, 6 Quiz_Example. It stays 0 until the first tap, and 0 matches no branch.
	 */
	int c = 0;
	private InterstitialAd ins;
	/**
	 * Assigned in onCreate; every disp_ and copy_ method and showPDFfromSD build their file paths
	 * from udir, so both must be assigned before any menu action runs.
	 */
	String gdir, udir;
	/**
	 * One shared stream field that each disp_ and copy_ method reassigns and closes on success.
	 */
	FileOutputStream fout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, including the one inside
		// adMob_BannerAds4.
		setContentView(R.layout.prog2);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Html.fromHtml turns the font tag into styled text, so the title appears in that colour
		// rather than as literal markup.
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#136ad5'>ASP.NET Programs II</font>"));
		getSupportActionBar().setHomeButtonEnabled(true);
		adMob_BannerAds4();
		n1 = (Button) findViewById(R.id.l4b1);
		n2 = (Button) findViewById(R.id.l4b2);
		n3 = (Button) findViewById(R.id.l4b3);
		n4 = (Button) findViewById(R.id.l4b4);
		n5 = (Button) findViewById(R.id.l4b5);
		n6 = (Button) findViewById(R.id.l4b6);
		// A tap on note button i sets c to i, arms flag and opens the Options menu for that tap only.
		final List<Button> nb = Arrays.asList(n1, n2, n3, n4, n5, n6);
		View.OnClickListener tap = new View.OnClickListener() {
			public void onClick(View v) {
				// indexOf compares with equals, which for a View is identity, so v maps to its
				// place in nb; adding 1 gives the 1-based numbers that onContextItemSelected
				// tests. Example: tapping n3 gives index 2, so c = 3, the ListBox note.
				c = nb.indexOf(v)+1;
				flag = true;
				// Registration lasts only for this one openContextMenu call, so the menu opens
				// through a tap, the path that sets c and flag first.
				registerForContextMenu(v);
				openContextMenu(v);
				unregisterForContextMenu(v);
			}
		};
		for (Button b : nb) {
			b.setOnClickListener(tap);
		}
		// Example: if the storage root is /storage/emulated/0, udir is /storage/emulated/0/ASPX
		// Tutorials/Programs2. Nothing in this class creates these folders; when udir is missing,
		// opening the output stream throws and the copy fails.
		gdir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ASPX Tutorials";
		udir = gdir + "/" + "Programs2";
	}

	/**
	 * Loads an ad into the ad4 view with a default request. Every listener callback is empty, so
	 * whether the ad loads, fails or is clicked changes nothing on this screen.
	 */
	public void adMob_BannerAds4() {
		av1 = (AdView) findViewById(R.id.ad4);
		AdRequest air = new AdRequest.Builder().build(); 
		av1.loadAd(air);
		av1.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
			
			public void onAdFailedToLoad(int errorcode) {
			}
			
			public void onAdOpened() {
			}
			
			public void onAdClosed() {

			}
			
			public void onAdLeftApplication() {
			}
		});
	}
	
	/**
	 * Creates the interstitial, reloads the banner with the same request and loads the
	 * interstitial. Its listener calls displayInterstitial as soon as loading finishes, so the ad
	 * shows without any user action.
	 */
	public void adMobInterstitial4(){
		ins = new InterstitialAd(this);
		ins.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdView av = (AdView) this.findViewById(R.id.ad4);
		AdRequest air = new AdRequest.Builder().build();
		av.loadAd(air);
		ins.loadAd(air);
		ins.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}
	
	/**
	 * Dereferences ins, which only adMobInterstitial4 assigns, so that method must run first. If
	 * the ad has not finished loading, nothing is shown.
	 */
	public void displayInterstitial(){
		if(ins.isLoaded()){
			ins.show();
		}
	}

	public void onPause()
	{
		// av1 is assigned in onCreate, which Android runs before onPause, onResume and onDestroy,
		// so the banner is always set here.
		av1.pause();
		super.onPause();
	}
	
	public void onResume()
	{
		av1.resume();
		super.onResume();
	}
	
	public void onDestroy()
	{
		av1.destroy();
		super.onDestroy();
	}
		
	
	/**
	 * All three items share the tapped button's id and order 0, so only their titles tell them
	 * apart. onContextItemSelected therefore branches on the title and takes the note from the
	 * field c.
	 */
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenuInfo menuInfo){
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Options");
		menu.add(Menu.NONE,v.getId(),0,"Open");
		menu.add(Menu.NONE,v.getId(),0,"Share");
		menu.add(Menu.NONE,v.getId(),0,"Send Gmail(Print)");
	}
	
	/**
	 * Branches first on the item title and then on c. Each branch needs flag true and clears it
	 * once its action has started. When a copy_ method returns false, the method returns at once:
	 * nothing is opened or sent and flag stays true. It returns true on every path, so the
	 * selection counts as handled even when no branch matches.
	 */
	public boolean onContextItemSelected(MenuItem mi){
		
		if (mi.getTitle() == "Open")
        {
            if(c == 1 && flag == true)
            {
         	  // disp_cal writes udir/Calendar.pdf and then opens that same name with
         	  // showPDFfromSD; the second argument is both the output file name and the name
         	  // looked up.
         	  disp_cal(R.raw.cal,"Calendar");
         	  flag = false;	   
            }
            else if(c == 2 && flag == true)
            {
 
         	   disp_dropdown(R.raw.dropdown,"DropDown");
         	   flag = false;	   
            }
            else if(c == 3 && flag == true)
            {
         	   disp_listbox(R.raw.listbox,"ListBox");
         	   flag = false;	   
            }
            else if(c == 4 && flag == true)
            {
         	   disp_database(R.raw.database,"Database");
         	   flag = false;	   
            }
            else if(c == 5 && flag == true)
            {
         	   disp_datatransfer(R.raw.datatransfer,"Data_Transfer");
         	   flag = false;	   
            }
            else if(c == 6 && flag == true)
            {
         	   disp_simplequiz(R.raw.simplequiz,"Quiz_Example");
         	   flag = false;	   
            }
        }
        else if (mi.getTitle() =="Share")
        {
        	if(c == 1 && flag == true)
            {
         	   // Example: Share with c = 1 writes udir/Calendar.pdf. The next line rebuilds that
         	   // same path, and it is sent under the key "pdfnote". If the name passed to the copy
         	   // and the name in the path differ, the shared path points at a file that was not
         	   // written.
         	   if(!copy_cal(R.raw.cal,"Calendar")) return true;
         	   sFile = udir+"/"+"Calendar.pdf";
         	   Bundle b = new Bundle();
         	   b.putString("pdfnote", sFile);
         	   Intent ii = new Intent(this,JShareASPX.class);
         	   // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is
         	   // brought forward and the activities above it are closed.
         	   ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	   ii.putExtras(b);
         	   startActivity(ii);
         	   flag = false;	   
            }
            else if(c == 2 && flag == true)
            {
         	   if(!copy_dropdown(R.raw.dropdown,"DropDown")) return true;
         	   sFile = udir+"/"+"DropDown.pdf";
         	   Bundle b = new Bundle();
         	   b.putString("pdfnote", sFile);
         	   Intent ii = new Intent(this,JShareASPX.class);
         	   ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	   ii.putExtras(b);
         	   startActivity(ii);
         	   flag = false;	   
            }
            else if(c == 3 && flag == true)
            {
         	   if(!copy_listbox(R.raw.listbox,"ListBox")) return true;
         	   sFile = udir+"/"+"ListBox.pdf";
         	   Bundle b = new Bundle();
         	   b.putString("pdfnote", sFile);
         	   Intent ii = new Intent(this,JShareASPX.class);
         	   ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	   ii.putExtras(b);
         	   startActivity(ii);
         	   flag = false;	   
            }
            else if(c == 4 && flag == true)
            {
         	   if(!copy_database(R.raw.database,"Database")) return true;
         	   sFile = udir+"/"+"Database.pdf";
         	   Bundle b = new Bundle();
         	   b.putString("pdfnote", sFile);
         	   Intent ii = new Intent(this,JShareASPX.class);
         	   ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	   ii.putExtras(b);
         	   startActivity(ii);
         	   flag = false;	   
            }
            else if(c == 5 && flag == true)
            {
         	   if(!copy_datatransfer(R.raw.datatransfer,"Data_Transfer")) return true;
         	   sFile = udir+"/"+"Data_Transfer.pdf";
         	   Bundle b = new Bundle();
         	   b.putString("pdfnote", sFile);
         	   Intent ii = new Intent(this,JShareASPX.class);
         	   ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	   ii.putExtras(b);
         	   startActivity(ii);
         	   flag = false;	   
            }
            else if(c == 6 && flag == true)
            {
         	   if(!copy_simplequiz(R.raw.simplequiz,"Quiz_Example")) return true;
         	   sFile = udir+"/"+"Quiz_Example.pdf";
         	   Bundle b = new Bundle();
         	   b.putString("pdfnote", sFile);
         	   Intent ii = new Intent(this,JShareASPX.class);
         	   ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	   ii.putExtras(b);
         	   startActivity(ii);
         	   flag = false;	   
            }
		}
        else if (mi.getTitle() =="Send Gmail(Print)")
        {
        	if(c == 1 && flag == true)
            {
         	   // After the copy succeeds, c and the path go to gmail_share, where c picks the
         	   // subject line.
         	   if(!copy_cal(R.raw.cal,"Calendar")) return true;
         	   sFile = udir+"/"+"Calendar.pdf";
         	   gmail_share(c,sFile);
         	   flag = false;	   
            }
            else if(c == 2 && flag == true)
            {
         	   if(!copy_dropdown(R.raw.dropdown,"DropDown")) return true;
         	   sFile = udir+"/"+"DropDown.pdf";
         	   gmail_share(c,sFile);
         	   flag = false;	   
            }
            else if(c == 3 && flag == true)
            {
         	   if(!copy_listbox(R.raw.listbox,"ListBox")) return true;
         	   sFile = udir+"/"+"ListBox.pdf";
         	   gmail_share(c,sFile);
         	   flag = false;	   
            }
            else if(c == 4 && flag == true)
            {
         	   if(!copy_database(R.raw.database,"Database")) return true;
         	   sFile = udir+"/"+"Database.pdf";
         	   gmail_share(c,sFile);
         	   flag = false;	   
            }
            else if(c == 5 && flag == true)
            {
         	   if(!copy_datatransfer(R.raw.datatransfer,"Data_Transfer")) return true;
         	   sFile = udir+"/"+"Data_Transfer.pdf";
         	   gmail_share(c,sFile);
         	   flag = false;	   
            }
            else if(c == 6 && flag == true)
            {
         	   if(!copy_simplequiz(R.raw.simplequiz,"Quiz_Example")) return true;
         	   sFile = udir+"/"+"Quiz_Example.pdf";
         	   gmail_share(c,sFile);
         	   flag = false;	   
            }
        }
		return true;
	}
	
	/**
	 * Builds a plain-text send intent bound to the WhatsApp package, with a subject and a link
	 * chosen by cv from 1 to 6; any other cv sends the intent with no subject or text. The
	 * getPackageInfo check runs before setPackage, so a missing app ends in the dialog and no
	 * chooser opens.
	 */
	public void shareNotesLink_Whatsapp(int cv)
	{
		String dp1,dp2,dp3,dp4,dp5,dp6;
		
		dp1 = "https://notes.example/s/SOA_Introd.pdf";
		dp2 = "https://notes.example/s/Web_Services.pdf";
		dp3 = "https://notes.example/s/Service_Contracts.pdf";
		dp4 = "https://notes.example/s/Proxy_Skeltons.pdf";
		dp5 = "https://notes.example/s/Service_Patterns.pdf";
		dp6 = "https://notes.example/s/BPEL.pdf";
			  
			PackageManager pm = getPackageManager();
			try 
			{
				Intent ii = new Intent(Intent.ACTION_SEND);
				ii.setType("text/plain");
				// throws NameNotFoundException when WhatsApp is not installed
				pm.getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES);

				ii.setPackage("com.whatsapp");
				if(cv == 1)
				{
				ii.putExtra(Intent.EXTRA_SUBJECT, "SOA_Introduction");
	            ii.putExtra(Intent.EXTRA_TEXT, dp1);
				}
				else if(cv == 2)
	            {
				ii.putExtra(Intent.EXTRA_SUBJECT, "Web Services");
	            ii.putExtra(Intent.EXTRA_TEXT, dp2);
	            }
				else if(cv == 3)
				{
				ii.putExtra(Intent.EXTRA_SUBJECT, "Service Contracts");
				ii.putExtra(Intent.EXTRA_TEXT, dp3);
				}
				else if(cv == 4)
				{
				ii.putExtra(Intent.EXTRA_SUBJECT, "Proxies and Skeletons");
				ii.putExtra(Intent.EXTRA_TEXT, dp4);
				}
				else if(cv == 5)
				{
				ii.putExtra(Intent.EXTRA_SUBJECT, "Service Patterns");
				ii.putExtra(Intent.EXTRA_TEXT, dp5);
				}
				else if(cv == 6)
				{
				ii.putExtra(Intent.EXTRA_SUBJECT, "BPEL Programming");
	            ii.putExtra(Intent.EXTRA_TEXT, dp6);
				}
	            
				// The chooser wraps an intent already bound to one package, so it can only offer
				// that app.
				startActivity(Intent.createChooser(ii, "Share via whatsapp"));
			}
			catch (NameNotFoundException e) 
			{
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setMessage("Sorry, Whatsapp is not installed!\n"+"please install whatsapp in your mobile");
				ab.setTitle("No Whatsapp");
				ab.setPositiveButton("OK", null);
				ab.setCancelable(false);
				ab.show();
			}
			catch(Exception ex)
			{
				// Failures other than a missing app are only printed; the user sees nothing.
				System.out.println(ex.getMessage());
			}
	}
	
	/**
	 * tp is the path of a PDF already written by a copy_ method. cv from 1 to 6 picks the subject,
	 * and each case attaches tp as a file Uri. Any other cv sends an intent with neither subject
	 * nor attachment. A missing Gmail app shows a fixed dialog; any other exception is printed and
	 * its message shown in a dialog.
	 */
	public void gmail_share(int cv,String tp)
	{
		PackageManager pm = getPackageManager();
				try
				{
					Intent ii = new Intent(Intent.ACTION_SEND);
					ii.setType("application/pdf");
					// throws NameNotFoundException when Gmail is not installed
					pm.getPackageInfo("com.google.android.gm",PackageManager.GET_ACTIVITIES);
					ii.setPackage("com.google.android.gm");
					if(cv == 1)
					{
					ii.putExtra(Intent.EXTRA_SUBJECT, "Calendar Example");
					// Uri.fromFile gives a file: Uri for tp, which becomes the mail attachment.
					ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
					}	
					else if(cv == 2)
		            {
	                ii.putExtra(Intent.EXTRA_SUBJECT, "Dropdown Example");
	                ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		            }	
					else if(cv == 3)
					{
	                ii.putExtra(Intent.EXTRA_SUBJECT, "Listbox Example");
	                ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
					}	
					else if(cv == 4)
					{
	                ii.putExtra(Intent.EXTRA_SUBJECT, "Database Example");
	                ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
					}
					else if(cv == 5)
	                {
	                ii.putExtra(Intent.EXTRA_SUBJECT, "Datatransfer Example");
	                ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
	                }
					else if(cv == 6)
					{
	                ii.putExtra(Intent.EXTRA_SUBJECT, "Quiz Example");
	                ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
					}
            startActivity(Intent.createChooser(ii, "Share via Gmail"));
				}
				catch(NameNotFoundException e)
				{
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage("Sorry, Gmail is not installed!\n"+"please install Gmail in your mobile");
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
	 * Opens a fixed web address with ACTION_VIEW. If starting the activity fails, for example when
	 * no app handles the address, the exception is only printed.
	 */
	public void cal(View v)
    {
    	String clink;
    	
    	clink="https://docs.example/file/calendar/view";
    	try
    	{
    	Intent ic = new Intent(Intent.ACTION_VIEW);
    	ic.setData(Uri.parse(clink));
    	startActivity(ic);	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
		

    /**
     * Same steps as cal, with the dropdown page address.
     */
    public void drop(View v)
    {
    	String clink;
    	
    	clink="https://docs.example/file/dropdown/view";
    	try
    	{
    	Intent ic = new Intent(Intent.ACTION_VIEW);
    	ic.setData(Uri.parse(clink));
    	startActivity(ic);	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
    
    
    /**
     * Same steps as cal, with the listbox page address.
     */
    public void listbox(View v)
    {
    	String clink;
    	
    	clink="https://docs.example/file/listbox/view";
    	try
    	{
    	Intent ic = new Intent(Intent.ACTION_VIEW);
    	ic.setData(Uri.parse(clink));
    	startActivity(ic);	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
    
    
    /**
     * Same steps as cal, with the database page address.
     */
    public void database(View v)
    {
    	String clink;
    	
    	clink="https://docs.example/file/database/view";
    	try
    	{
    	Intent ic = new Intent(Intent.ACTION_VIEW);
    	ic.setData(Uri.parse(clink));
    	startActivity(ic);	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }

    
    /**
     * Same steps as cal, with the data transfer page address.
     */
    public void datatransfer(View v)
    {
    	String clink;
    	
    	clink="https://docs.example/file/datatransfer/view";
    	try
    	{
    	Intent ic = new Intent(Intent.ACTION_VIEW);
    	ic.setData(Uri.parse(clink));
    	startActivity(ic);	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
        
    /**
     * Same steps as cal, with the quiz page address.
     */
    public void quiz(View v)
    {
    	String clink;
    	
    	clink="https://docs.example/file/quiz/view";
    	try
    	{
    	Intent ic = new Intent(Intent.ACTION_VIEW);
    	ic.setData(Uri.parse(clink));
    	startActivity(ic);	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }

    
    /**
     * Writes the resource rid to udir/filename.pdf, replacing any file already there, then opens
     * it through showPDFfromSD(filename). The buffer is sized from is.available(), and the loop
     * writes each chunk read until read returns -1 at end of stream. Any exception is only
     * printed, and the viewer is not opened.
     */
    public void disp_cal(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		// This local c hides the field c, so the copy loop leaves the tapped position
    		// unchanged.
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		showPDFfromSD(filename);
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    	}
    }

    /**
     * Same copy-then-open steps as disp_cal.
     */
    public void disp_dropdown(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		showPDFfromSD(filename);
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    	}
    }
    
    /**
     * Same copy-then-open steps as disp_cal.
     */
    public void disp_listbox(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		showPDFfromSD(filename);
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    	}
    }
    
    /**
     * Same copy-then-open steps as disp_cal.
     */
    public void disp_database(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		showPDFfromSD(filename);
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    	}
    }

    /**
     * Same copy-then-open steps as disp_cal.
     */
    public void disp_datatransfer(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		showPDFfromSD(filename);
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    	}
    }

    /**
     * Same copy-then-open steps as disp_cal.
     */
    public void disp_simplequiz(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		showPDFfromSD(filename);
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    	}
    }

	/**
	 * dfile is a bare name; the path is rebuilt the same way the disp_ methods wrote it, udir +
	 * "/" + dfile + ".pdf". An existing file is sent to a viewer as application/pdf; a missing
	 * file shows a "No PDF File Found" dialog.
	 */
	public void showPDFfromSD(String dfile)
	{
		try
		{
		File f = new File(udir+"/"+dfile+".pdf");

		if(f.exists()) {
			
			Intent ap = new Intent(Intent.ACTION_VIEW);
			Uri u = Uri.fromFile(f);
			ap.setDataAndType(u, "application/pdf");
			ap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// startActivity throws ActivityNotFoundException when no installed app handles
			// application/pdf; the first catch turns that into a dialog.
			startActivity(ap);

		}
		else
		{
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setCancelable(true);
			ab.setTitle("Information");
			ab.setIcon(R.drawable.asp);
			ab.setMessage("No PDF File Found!!!");
			ab.setPositiveButton("OK", null);
			ab.show();	
		}
		}
		catch(ActivityNotFoundException e1)
		{
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setCancelable(true);
			ab.setTitle("No PDF Viewer");
			ab.setIcon(R.drawable.asp);
			ab.setMessage("No PDF Viewr installed!"+e1.getMessage());
			ab.setPositiveButton("OK", null);
			ab.show();	
		}
		catch(Exception e4)
		{
			// Any other failure shows its message in a dialog, not only in the log.
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setCancelable(true);
			ab.setTitle("Information");
			ab.setIcon(R.drawable.asp);
			ab.setMessage(e4.getMessage());
			ab.setPositiveButton("OK", null);
			ab.show();	
		}
	}
    
    /**
     * Same copy as disp_cal but opens nothing. It returns true once both streams are closed, and
     * false on any exception, which makes onContextItemSelected stop before sharing.
     */
    public boolean copy_cal(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		return true;
    		
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    		return false;
    	}
    }
    
    /**
     * Same copy and result as copy_cal.
     */
    public boolean copy_dropdown(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		return true;
    		
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    		return false;
    	}
    }
    
    /**
     * Same copy and result as copy_cal.
     */
    public boolean copy_listbox(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		return true;
    		
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    		return false;
    	}
    }
    
    /**
     * Same copy and result as copy_cal.
     */
    public boolean copy_database(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		return true;
    		
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    		return false;
    	}
    }
    

    /**
     * Same copy and result as copy_cal.
     */
    public boolean copy_datatransfer(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		return true;
    		
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    		return false;
    	}
    }

    /**
     * Same copy and result as copy_cal.
     */
    public boolean copy_simplequiz(int rid,String filename)
    {
    	try
    	{
    		InputStream is = getResources().openRawResource(rid);
    		fout = new FileOutputStream(new File(udir+"/"+filename+".pdf"));
    		byte[] buf = new byte[is.available()];
    		int c=-1;
    		while((c=is.read(buf))!=-1)
    		{
    			fout.write(buf, 0, c);
    		}
    		fout.close();
    		is.close();
    		return true;
    		
    	}
    	catch(Exception ex)
    	{
    		System.out.println(ex.getMessage());
    		return false;
    	}
    }

    /**
     * Starts JHome with FLAG_ACTIVITY_CLEAR_TOP, then finish() closes this screen so Back does not
     * return to it. Failures are only printed.
     */
    public void gohome(View v)
    {
    	try
    	{
	     Intent ii = new Intent(this,JHome.class);
	     ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	     startActivity(ii);
	     finish();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
}
