/*
 * Presents three note buttons, each of which opens an Options context menu. The chosen item then
 * acts on a PDF bundled as a raw resource: it copies the PDF to a folder on external storage and
 * either opens it in a PDF viewer, passes its path to JShareASPX, or attaches it to a Gmail send
 * intent. onCreate wires the buttons and computes the folder paths. Each tap records the button's
 * position in c and arms flag, and onContextItemSelected reads both and clears flag after acting.
 * A banner ad loads in onCreate and follows the activity lifecycle, while other methods open web
 * pages, share links through WhatsApp or return to JHome.
 */
package krish.pugazh.aspdotnet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.ContextMenu;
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
public class JWebService extends ActionBarActivity {
	/**
	 * w1 to w3 are bound in onCreate, and their order in the list nb decides the number c that
	 * each button reports.
	 */
	Button w1,w2,w3,n4,n5,n6;
	/**
	 * A button tap sets flag and whichever menu action runs clears it, so a menu item acts only
	 * once per tap; while flag is false, onContextItemSelected does nothing.
	 */
	boolean flag=false;
	/**
	 * c holds 1, 2 or 3 for the tapped button (0 before any tap) and selects the resource, the
	 * file name and the mail subject.
	 */
	int c=0;
	/**
	 * fout is shared by every copy and display method, and each call replaces it with a new stream
	 * to its own target file.
	 */
	FileOutputStream fout; AdView av1;
	/**
	 * udir is the folder that every PDF is written to and read from; sFile holds the full path of
	 * the last file shared or mailed.
	 */
	String gdir,udir,sFile;
	private InterstitialAd ins;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webservice);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(
				Html.fromHtml("<font color='#136ad5'>Web Services</font>"));
		getSupportActionBar().setHomeButtonEnabled(true);
		// The ad view is looked up inside adMob_BannerAds1, so this call must follow
		// setContentView; onPause, onResume and onDestroy rely on av1 having been set here.
		adMob_BannerAds1();
		w1=(Button)findViewById(R.id.wb1);
		w2=(Button)findViewById(R.id.wb2);
		w3=(Button)findViewById(R.id.wb3);
		// A tap on note button i sets c to i, arms flag and opens the Options menu for that tap only.
		final List<Button> nb=Arrays.asList(w1,w2,w3);
		View.OnClickListener tap=new View.OnClickListener() {
			public void onClick(View v) {
				// indexOf returns the button's position in nb, so w1 gives c=1, w2 gives 2 and w3
				// gives 3.
				c=nb.indexOf(v)+1;
				flag=true;
				registerForContextMenu(v);
				openContextMenu(v);
				unregisterForContextMenu(v);
			}
		};
		for (Button b : nb) {
			b.setOnClickListener(tap);
		}
	
		final String extstore = Environment.getExternalStorageDirectory().getAbsolutePath();
		// Example: with external storage root R, udir becomes R/ASPX Tutorials/WebServices, and
		// the PDF named Serverside is written to R/ASPX Tutorials/WebServices/Serverside.pdf.
		gdir = extstore + "/ASPX Tutorials"; 
		udir =gdir + "/" + "WebServices";
		
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Options");
		// All three items carry the tapped view's id, so onContextItemSelected tells them apart
		// only by title; these titles must match the strings compared there.
		menu.add(0,v.getId(), 0, "Open");
		menu.add(0,v.getId(), 0, "Share");
		menu.add(0,v.getId(), 0, "Send Gmail(Print)");		
	}	
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {	
	// Context Menu to Open, Share or Mail the selected notes PDF... //
	
		if(item.getTitle()=="Open")
		{
				// Every branch tests both c and flag, and clearing flag after acting means a later
				// selection without a new tap does nothing.
				if(c==1 && flag)
				{	
					disp_WebServices(R.raw.ws,"WebServices");
					flag=false;
				}
				else if(c==2 && flag)
				{
					disp_Serverside(R.raw.server,"Serverside");
					flag=false;
				}
				else if(c==3 && flag)
				{
					disp_ClientSide(R.raw.client,"ClientSide");
					flag=false;
				}
		}
		else if(item.getTitle()=="Share")
		{
			// Copying the PDF File (Select PDF File + Destination Path + Destination File Name...//
			if(c==1 && flag)
			{
				        // If the copy fails, the method returns at once with flag still set, and
				        // nothing is shared.
				        if(!copy_WebServices(R.raw.ws,"WebServices")) return true;
						sFile = udir + "/" + "WebServices" + ".pdf" ;					
			    // Provide the Full Path of the PDF File to be shared with Bundle Class... //
						Bundle b = new Bundle();
						// JShareASPX has to read the path under this same key, pdfnote, for the
						// share to find the file.
						b.putString("pdfnote", sFile);
						Intent ii = new Intent(this,JShareASPX.class);
						// FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing
						// JShareASPX in this task before it is shown.
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						flag = false;				   
			}
			else if(c==2 && flag)
			{
				     if(!copy_Serverside(R.raw.server,"Serverside")) return true;
					sFile = udir + "/" + "Serverside" + ".pdf" ;					
					Bundle b = new Bundle();
					b.putString("pdfnote", sFile);
					Intent ii = new Intent(this,JShareASPX.class);
					ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ii.putExtras(b);
					startActivity(ii);
					flag = false;	 	
			}
			else if(c==3 && flag)
			{
						if(!copy_ClientSide(R.raw.client,"ClientSide")) return true;
						sFile = udir + "/" + "ClientSide" + ".pdf" ;					
						Bundle b = new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii = new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						flag = false;	 
			}
		}
	// Code to Send Gmail with Attachment... //
		
		else if(item.getTitle()=="Send Gmail(Print)")
		{
				if(c==1 && flag)
				{
					        // The copy must finish before gmail_share, which attaches the file at
					        // sFile. A failed copy returns false, so no mail opens.
					        if(!copy_WebServices(R.raw.ws,"WebServices")) return true;
							sFile = udir + "/" + "WebServices" + ".pdf" ;						
						gmail_share (c , sFile);
						flag=false;
				}
				else if(c==2 && flag)
				{
					        if(!copy_Serverside(R.raw.server,"Serverside")) return true;
                            sFile = udir + "/" + "Serverside" + ".pdf" ;						
						gmail_share (c , sFile);
						flag=false;						
				}
				else if(c==3 && flag)
				{
							if(!copy_ClientSide(R.raw.client,"ClientSide")) return true;
							sFile = udir + "/" + "ClientSide" + ".pdf" ;							
							gmail_share (c , sFile);
					    flag=false;						
			   }
		} 
		return true;
	}
	/**
	 * Shares one of six note links as plain text through WhatsApp. cv from 1 to 6 picks the
	 * subject and the link, and any other value sends the intent with neither.
	 */
	public void shareNotesLink_Whatsapp(int cv)
	{
		   String dp1="https://notes.example/s/SOA_Introd.pdf?dl=0";
		   String dp2="https://notes.example/s/Web_Services.pdf?dl=0";
		   String dp3="https://notes.example/s/Service_Contracts.pdf?dl=0";
		   String dp4="https://notes.example/s/Proxy_Skeltons.pdf?dl=0";
		   String dp5="https://notes.example/s/Service_Patterns.pdf?dl=0";
		   String dp6="https://notes.example/s/BPEL.pdf?dl=0";
		
		PackageManager pm=getPackageManager();
		try 
		{	    Intent ii=new Intent(Intent.ACTION_SEND);
		       ii.setType("text/plain");
		       
		       // getPackageInfo throws NameNotFoundException when the package is absent, which
		       // jumps to the dialog below before any intent starts; setPackage then limits the
		       // send to that app.
		       pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
		       ii.setPackage("com.whatsapp");
		      
		       if(cv==1)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "SOA_Introduction");		               
               ii.putExtra(Intent.EXTRA_TEXT, dp1);     
		       }
		       else if(cv==2)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Web Services");		               
               ii.putExtra(Intent.EXTRA_TEXT, dp2);    
		       }
		       else if(cv==3)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Service Contracts");		               
               ii.putExtra(Intent.EXTRA_TEXT, dp3);    
		       }
		       else if(cv==4)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Proxies and Skeletons");		               
               ii.putExtra(Intent.EXTRA_TEXT, dp4);    
		       }
		       else if(cv==5)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Service Patterns");		               
               ii.putExtra(Intent.EXTRA_TEXT, dp5);    
		       }
		       else if(cv==6)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "BPEL Programming");		               
               ii.putExtra(Intent.EXTRA_TEXT, dp6);    
		       }		       		       
               startActivity(Intent.createChooser(ii, "Share via whatsapp"));               
		}
		catch(PackageManager.NameNotFoundException e)
		{
			 AlertDialog.Builder ab = new AlertDialog.Builder(this);
			 ab.setMessage("Sorry, Whatsapp is not installed!\nplease install whatsapp in your mobile");
			 ab.setTitle("No Whatsapp");
			 ab.setPositiveButton("OK", null);
			 ab.setCancelable(false);
			 ab.show();	 
		 }
		 catch(Exception ex)
		 {
			 // Any other failure, such as no activity accepting the intent, is only printed.
			 System.out.println(ex.getMessage());
		 }
	}	
	/**
	 * Builds a PDF send intent for Gmail, with the file at tp as EXTRA_STREAM and a subject chosen
	 * by cv (1 to 3, matching c). For any other cv, the intent carries no attachment or subject.
	 * Callers copy the file to tp before calling.
	 */
	public void gmail_share(int cv,String tp)
	{
		PackageManager pm=getPackageManager();
		try 
		{	    Intent ii=new Intent(Intent.ACTION_SEND);
		       ii.setType("application/pdf");
		       pm.getPackageInfo("com.google.android.gm",PackageManager.GET_META_DATA);
		       ii.setPackage("com.google.android.gm");
		       if(cv==1)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Web Services");		               
               // Uri.fromFile yields a file URI for the path on external storage, which the mail
               // app reads as the attachment.
               ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tp)));    
		       }
		       else if(cv==2)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Server Side Implementation");		               
               ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tp))); 
		       }
		       else if(cv==3)
		       {
		       ii.putExtra(Intent.EXTRA_SUBJECT, "Client Side Implementation");		               
               ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tp))); 
		       }
               startActivity(Intent.createChooser(ii, "Share via Gmail"));               
		}
		catch(PackageManager.NameNotFoundException e)
		{
			 AlertDialog.Builder ab = new AlertDialog.Builder(this);
			 ab.setMessage("Sorry, Gmail is not installed!\nplease install Gmail in your mobile");
			 ab.setTitle("No Gmail");
			 ab.setIcon(R.drawable.asp);
			 ab.setPositiveButton("OK", null);
			 ab.setCancelable(false);
			 ab.show();	 
		 }
		 catch(Exception ex)
		 {
			 System.out.println(ex.getMessage());
			 // Unlike the WhatsApp method, other errors here are also shown to the user in a
			 // dialog.
			 new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
		 }		
	}
	
	/**
	 * Loads one banner into the view ad5 with a default request; the listener's callbacks are
	 * empty, so ad events change nothing.
	 */
	public void adMob_BannerAds1()
    {
    	av1 = (AdView)findViewById(R.id.ad5);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	av1.loadAd(adRequest);
    	av1.setAdListener(new AdListener()
    	{
    		
			@Override
    		public void onAdLoaded()
    		{
    			// Code to be executed when an ad finishes loading.
    		}
    		@Override
    		public void onAdFailedToLoad(int errorCode)
    		{
    			// Code to be executed when an ad request fails.
    		}
    		@Override
    		public void onAdOpened() 
    		{
    			// Code to be executed when the ad is displayed.
    		}
    		@Override
    		public void onAdClosed()
    		{
    			// Code to be executed when the ad is closed.
    		}
    		@Override
    		public void onAdLeftApplication() 
    		{
    			// Code to be executed when the user has left the app.
    		}
    	});
    }
	@Override
	public void onPause() 
	{
	    // The ad is paused before the activity's own pause, and resumed and destroyed in the same
	    // way below.
	    av1.pause();      
	    super.onPause();    
	}
	@Override
	public void onResume() 
	{
	    av1.resume();  
	    super.onResume();
	}
	@Override
	public void onDestroy() 
	{
	    av1.destroy();
	    super.onDestroy();
	}

	/**
	 * wsi, serverimp and clientimp each open one fixed web page with ACTION_VIEW in whatever app
	 * handles it; if none does, startActivity throws and the exception is only printed.
	 */
	public void wsi(View v)
 	{
		String clink="https://notes.example/file/web-services-intro";
		try
		{
			Intent ic=new Intent(Intent.ACTION_VIEW);
			ic.setData(Uri.parse(clink));
			startActivity(ic);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}		
	}	
	public void serverimp(View v)
	{
		String clink="https://notes.example/file/server-side-implementation";
		try
		{
			Intent ic=new Intent(Intent.ACTION_VIEW);
			ic.setData(Uri.parse(clink));
			startActivity(ic);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}		
	}
	public void clientimp(View v)
	{
		String clink="https://notes.example/file/client-side-implementation";
		try
		{
			Intent ic=new Intent(Intent.ACTION_VIEW);
			ic.setData(Uri.parse(clink));
			startActivity(ic);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}		
	}

	/**
	 * Copies the raw resource rid to udir/filename.pdf, overwriting any earlier copy, then opens
	 * that file with showPDFfromSD. If any step throws, the message is printed and no viewer
	 * opens.
	 */
	public void disp_WebServices(int rid,String filename)
	{
		InputStream is;
		 int c;
		 try
		 {
			 is=getResources().openRawResource(rid);
			 fout=new FileOutputStream(new File(udir + "/" + filename +".pdf"));
			 // The buffer is sized by available(), and the loop writes each chunk it reads until
			 // read returns -1 at the end of the stream.
			 byte[] buf=new byte[is.available()];
			 while((c=is.read(buf)) !=-1)
			 fout.write(buf,0,c);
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
	 * Same steps as disp_WebServices, applied to the server-side resource and name.
	 */
	public void disp_Serverside(int rid,String filename)
	{
	InputStream is;
	 int c;
	 try
	 {
		 is=getResources().openRawResource(rid);
		 fout=new FileOutputStream(new File(udir +  "/" + filename +".pdf"));
		 byte[] buf=new byte[is.available()];
		 while((c=is.read(buf)) !=-1)
		 fout.write(buf,0,c);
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
	 * Same steps as disp_WebServices, applied to the client-side resource and name.
	 */
	public void disp_ClientSide(int rid,String filename)
	{
	InputStream is;
	 int c;
	 try
	 {
		 is=getResources().openRawResource(rid);
		 fout=new FileOutputStream(new File(udir  + "/" + filename +".pdf"));
		 byte[] buf=new byte[is.available()];
		 while((c=is.read(buf)) !=-1)
		 fout.write(buf,0,c);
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
	 * Rebuilds the same udir/dfile.pdf path that the copy methods write to, so dfile must be the
	 * name passed to them, without the extension.
	 */
	public void showPDFfromSD(String dfile)
	{
		try 
		{ 
			File f = new File(udir  + "/" + dfile +".pdf");
			// A missing file, for example after a failed copy, shows an information dialog instead
			// of starting a viewer.
			if (f.exists())
			{ 
				 		Intent ap=new Intent(Intent.ACTION_VIEW);
				 		Uri u=Uri.fromFile(f);
				 		ap.setDataAndType(u, "application/pdf");
				 		ap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 	startActivity(ap); 
			    }
			else
			{ 
				 	AlertDialog.Builder ab=new AlertDialog.Builder(this);
			        ab.setCancelable(true);
			        ab.setTitle("Information");
			        ab.setIcon(R.drawable.asp);
				    ab.setMessage("No PDF File Found!!!");
					ab.setPositiveButton("OK",null);
	  		        ab.show();					  			
			 }
          }
          catch(ActivityNotFoundException e1)
		  { 
			        AlertDialog.Builder ab=new AlertDialog.Builder(this);
			        ab.setCancelable(true);
			        ab.setTitle("No PDF Viewer");
			        ab.setIcon(R.drawable.asp);
				    ab.setMessage("No PDF Viewr installed!" +e1.getMessage());
					ab.setPositiveButton("OK",null);
	  		        ab.show();					
		 }
		 catch(Exception e4)
		 {
   		        AlertDialog.Builder ab=new AlertDialog.Builder(this);
		        ab.setCancelable(true);
		        ab.setTitle("Information");
		        ab.setIcon(R.drawable.asp);
			    ab.setMessage(e4.getMessage());
				ab.setPositiveButton("OK",null);
  		        ab.show();					
		 }
	}			
	/**
	 * Performs the same copy as disp_WebServices without opening a viewer. It returns true only
	 * when the whole copy has finished and false after any exception, which the share and mail
	 * branches use to stop early.
	 */
	public boolean copy_WebServices(int rid,String filename)
	{
		InputStream is;
		int c;
		try
		{
 			  is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir  + "/" + filename +".pdf"));
 			  byte[] buf=new byte[is.available()];
			  while((c=is.read(buf)) !=-1)
			  fout.write(buf,0,c);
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
	 * Same copy and return values as copy_WebServices, applied to the server-side resource.
	 */
	public boolean copy_Serverside(int rid,String filename)
	{
			InputStream is;
 			int c;
 			try
 			{
 			  is=getResources().openRawResource(rid);
 			  fout=new FileOutputStream(new File(udir  + "/" + filename +".pdf"));
 			  byte[] buf=new byte[is.available()];
			  while((c=is.read(buf)) !=-1)
			  fout.write(buf,0,c);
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
	 * Same copy and return values as copy_WebServices, applied to the client-side resource.
	 */
	public boolean copy_ClientSide(int rid,String filename)
	{
			InputStream is;
			int c;
			try
			{
			  is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir  + "/" + filename +".pdf"));
 			  byte[] buf=new byte[is.available()];
			  while((c=is.read(buf)) !=-1)
			  fout.write(buf,0,c);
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
	 * Returns to JHome with CLEAR_TOP and finishes this activity so that it is not left behind on
	 * the back stack.
	 */
	public void gohome(View v)
	{
		try
		{
			Intent ii=new Intent(this,JHome.class);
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
