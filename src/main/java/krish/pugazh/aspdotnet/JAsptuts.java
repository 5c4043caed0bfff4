/*
 * Shows a screen of four ASP.NET tutorial notes, each backed by a PDF stored as a raw resource.
 * Tapping a note button stores its position in c, sets flag and opens a three-item Options menu.
 * onContextItemSelected then copies the chosen PDF into udir on external storage and either opens
 * it in a PDF viewer, passes its path to JShareASPX, or attaches it to a mail intent. The copy and
 * display helpers share the fout field and the udir path set in onCreate, so onCreate must run
 * first. A banner ad is loaded on create and paused, resumed and destroyed with the activity.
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
public class JAsptuts extends ActionBarActivity
{
	Button n1,n2,n3,n4,n5,n6;
	/**
	 * Output stream shared by every copy and display helper; each call replaces it with a new
	 * stream and closes it before returning normally.
	 */
	FileOutputStream fout;
	/**
	 * gdir is the app folder on external storage and udir its ASPX subfolder, where all PDFs are
	 * written and read back.
	 */
	String gdir,udir;
	AdView av1;
	private InterstitialAd ins;
	String sFile;
	/**
	 * flag is true only between a button tap and the handling of one menu choice. c holds the
	 * 1-based position of the tapped note button, which selects the PDF.
	 */
	boolean flag=false;
	int c=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aspx);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
        String headTitle="<font color='#136ad5'>ASP.NET Tutorial</font>";
        getSupportActionBar().setTitle(Html.fromHtml(headTitle));
        

		getSupportActionBar().setHomeButtonEnabled(true); 
		adMob_BannerAds1();
		n1=(Button)findViewById(R.id.lb1);
		n2=(Button)findViewById(R.id.lb2);
		n3=(Button)findViewById(R.id.lb3);
		n4=(Button)findViewById(R.id.lb4);
		// A tap on note button i sets c to i, arms flag and opens the Options menu for that tap only.
		final List<Button> nb=Arrays.asList(n1,n2,n3,n4);
		View.OnClickListener tap=new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The position in nb is 0-based, so adding one maps n1..n4 to 1..4. For example,
				// tapping n3 gives index 2, so c becomes 3 and later selects R.raw.ssp.
				c=nb.indexOf(v)+1;
				flag=true;
				// The view is registered only long enough to open the menu, so a long press on a
				// button does not show the menu later.
				registerForContextMenu(v);
				openContextMenu(v);
				unregisterForContextMenu(v);
			}
		};
		for(Button b:nb)
		{
			b.setOnClickListener(tap);
		}
		
		// udir is built from gdir, so for a storage root R the PDFs go to R/ASPX Tutorials/ASPX.
		gdir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/ASPX Tutorials";
		udir=gdir+"/"+"ASPX";
	}
	public void adMob_BannerAds1()
	{
		av1=(AdView)findViewById(R.id.ad1);
		AdRequest adRequest = new AdRequest.Builder().build();
		av1.loadAd(adRequest);
		av1.setAdListener(new AdListener()
		{
		  public void onAdLoaded()
		  {}
		  public void onAdFailedToLoad(int errorCode) 
		  {}
		  public void onAdOpened() 
		  {}
		  public void onAdClosed()
		  {}
		  public void onAdLeftApplication()
		  {}
		
		});
	}
	/**
	 * av1 is assigned in onCreate, so these lifecycle callbacks depend on onCreate having
	 * completed. The ad is paused before and resumed after the superclass call.
	 */
	public void onPause()
	{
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
	
	@Override
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu,v,menuInfo);
		menu.setHeaderTitle("Options");
		// All three items use the tapped view's id as their item id, so only the title tells them
		// apart in onContextItemSelected.
		menu.add(0,v.getId(),0,"Open");
		menu.add(0,v.getId(),0,"Share");
		menu.add(0,v.getId(),0,"Send Gmail(Print)");
	}
	/**
	 * Chooses the action by the selected item's title (one of the three labels added in
	 * onCreateContextMenu) and the PDF by c. Each branch also requires flag and clears it after
	 * acting, so one tap leads to at most one action. The method always returns true, marking the
	 * selection as consumed.
	 */
	public boolean onContextItemSelected(MenuItem item)
	{
		if(item.getTitle()=="Open")
		{
			if(c==1 && flag==true)
			{
				disp_asp_introd(R.raw.asp_introd,"ASPX_Introd");
				flag=false;
			}
			else if(c==2 && flag==true)
			{
				disp_oops(R.raw.oops,"OOPS_ASPX");
				flag=false;
			}
			else if(c==3 && flag==true)
			{
				disp_serverasp(R.raw.ssp,"Server_ASPX");
				flag=false;
			}
			else if(c==4 && flag==true)
			{
				disp_webcontrols(R.raw.webcontrols,"Web_Controls");
				flag=false;
			}
		}
		else if(item.getTitle()=="Share")
		{
			if(c==1 && flag==true)
			{
				// If the copy fails, the method returns here before flag is cleared and before
				// JShareASPX is started.
				if(!copy_asp_introd(R.raw.asp_introd,"ASPX_Introd")) return true;
				sFile=udir+"/"+"ASPX_Introd.pdf";
				Bundle b=new Bundle();
				// JShareASPX receives the absolute path of the copied PDF under the key pdfnote.
				// The path must match the file name passed to the copy helper, here
				// udir/ASPX_Introd.pdf.
				b.putString("pdfnote",sFile);
				Intent ii=new Intent(this,JShareASPX.class);
				ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				ii.putExtras(b);
				startActivity(ii);
				flag=false;
			}
			else if(c==2 && flag==true)
			{
				if(!copy_oops(R.raw.oops,"OOPS_ASPX")) return true;
				sFile=udir+"/"+"OOPS_ASPX.pdf";
				Bundle b=new Bundle();
				b.putString("pdfnote",sFile);
				Intent ii=new Intent(this,JShareASPX.class);
				ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				ii.putExtras(b);
				startActivity(ii);
				flag=false;
			}
			else if(c==3 && flag==true)
			{
				if(!copy_serverasp(R.raw.ssp,"Server_ASPX")) return true;
				sFile=udir+"/"+"Server_ASPX.pdf";
				Bundle b=new Bundle();
				b.putString("pdfnote",sFile);
				Intent ii=new Intent(this,JShareASPX.class);
				ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				ii.putExtras(b);
				startActivity(ii);
				flag=false;
			}
			else if(c==4 && flag==true)
			{
				if(!copy_webcontrols(R.raw.webcontrols,"Web_Controls")) return true;
				sFile=udir+"/"+"Web_Controls.pdf";
				Bundle b=new Bundle();
				b.putString("pdfnote",sFile);
				Intent ii=new Intent(this,JShareASPX.class);
				ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				ii.putExtras(b);
				startActivity(ii);
				flag=false;
			}
			
		}
		else if(item.getTitle()=="Send Gmail(Print)")
		{
			if(c==1 && flag==true)
			{
				if(!copy_asp_introd(R.raw.asp_introd,"ASPX_Introd")) return true;
				sFile=udir+"/"+"ASPX_Introd.pdf";
				// c is passed through so that gmail_share picks the subject that matches the
				// attached file.
				gmail_share(c,sFile);
				flag=false;
			}
			else if(c==2 && flag==true)
			{
				if(!copy_oops(R.raw.oops,"OOPS_ASPX")) return true;
				sFile=udir+"/"+"OOPS_ASPX.pdf";
				gmail_share(c,sFile);
				flag=false;
			}
			else if(c==3 && flag==true)
			{
				if(!copy_serverasp(R.raw.ssp,"Server_ASPX")) return true;
				sFile=udir+"/"+"Server_ASPX.pdf";
				gmail_share(c,sFile);
				flag=false;
			}
			else if(c==4 && flag==true)
			{
				if(!copy_webcontrols(R.raw.webcontrols,"Web_Controls")) return true;
				sFile=udir+"/"+"Web_Controls.pdf";
				gmail_share(c,sFile);
				flag=false;
			}
			
		}
		return true;
	}
	/**
	 * Builds a plain-text share whose subject and link text are chosen by cv from 1 to 6. Any
	 * other cv sends neither extra. A missing target package shows a dialog; any other exception
	 * is only printed.
	 */
	public void shareNotesLink_Whatsapp(int cv)
	{
		String dp1="https://www.dropbox.com/s/example-share-1/SOA_Introd.pdf?dl=0";
		String dp2="https://www.dropbox.com/s/example-share-2/Web_Services.pdf?dl=0";
		String dp3="https://www.dropbox.com/s/example-share-3/Service_Contracts.pdf?dl=0";
		String dp4="https://www.dropbox.com/s/example-share-4/Proxy_Skeltons.pdf?dl=0";
		String dp5="https://www.dropbox.com/s/example-share-5/Service_Patterns.pdf?dl=0";
		String dp6="https://www.dropbox.com/s/example-share-6/BPEL.pdf?dl=0";
		PackageManager pm=getPackageManager();
		try
    	{
			Intent ii=new Intent(android.content.Intent.ACTION_SEND);
			ii.setType("text/plain");
			// throws NameNotFoundException when WhatsApp is not installed
			pm.getPackageInfo("com.whatsapp",PackageManager.GET_META_DATA);
			ii.setPackage("com.whatsapp");
			if(cv==1)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"SOA_Introduction");
				ii.putExtra(Intent.EXTRA_TEXT,dp1); 
			}
			else if(cv==2)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"Web Services");
				ii.putExtra(Intent.EXTRA_TEXT,dp2); 
			}
			else if(cv==3)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"Service Contracts");
				ii.putExtra(Intent.EXTRA_TEXT,dp3); 
			}
			else if(cv==4)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"Proxies and Skeletons");
				ii.putExtra(Intent.EXTRA_TEXT,dp4);
			}
			else if(cv==5)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"Service Patterns");
				ii.putExtra(Intent.EXTRA_TEXT,dp5);
			}
			else if(cv==6)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"BPEL Programming"); 
				ii.putExtra(Intent.EXTRA_TEXT,dp6);
			}
			// The chooser is given an intent that is already bound to a single package.
			startActivity(Intent.createChooser(ii,"Share via whatsapp")); 
    	}
    	catch(PackageManager.NameNotFoundException e)
    	{
    		AlertDialog.Builder ab=new AlertDialog.Builder(this);
			ab.setMessage("Sorry, Whatsapp is not installed!"+"\n"+"please install whatsapp in your mobile");
			ab.setTitle("No Whatsapp");
			ab.setPositiveButton("OK", null);
			ab.setCancelable(false);
			ab.show();
    	}
		catch(Exception ex)
		{
			System.out.println(ex.getMessage());
		}
	}
	/**
	 * Attaches the file at path tp as a PDF stream and picks a subject by cv from 1 to 4. Any
	 * other cv attaches nothing. A missing target package shows a non-cancelable dialog; any other
	 * exception is printed and also shown in a dialog.
	 */
	public void gmail_share(int cv,String tp)
	{
		PackageManager pm=getPackageManager();
		try
    	{
			Intent ii=new Intent(android.content.Intent.ACTION_SEND);
			ii.setType("application/pdf");
			// throws NameNotFoundException when Gmail is not installed
			pm.getPackageInfo("com.google.android.gm",PackageManager.GET_META_DATA);
			ii.setPackage("com.google.android.gm");
			if(cv==1)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"ASPX_Introduction");
				ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			}
			else if(cv==2)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"OOPS in ASP.NET");
				ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			}
			else if(cv==3)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"Server Processing ASPX");
				ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			}
			else if(cv==4)
			{
				ii.putExtra(Intent.EXTRA_SUBJECT,"ASP.NET Web Controls");
				ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			}
			startActivity(Intent.createChooser(ii,"Share via Gmail")); 
    	}
    	catch(PackageManager.NameNotFoundException e)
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
	 * Opens a fixed web address with ACTION_VIEW. The View argument is not read. Any exception,
	 * including no app being able to handle the address, is only printed. The next three methods
	 * follow the same pattern with their own addresses.
	 */
	public void introd(View v)
	{
		String clink="https://drive.google.com/file/d/example-file-1/view?usp=sharing";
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
	public void oops(View v)
	{
		String clink="https://drive.google.com/file/d/example-file-2/view?usp=sharing";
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
	public void serverasp(View v)
	{
		String clink="https://drive.google.com/file/d/example-file-3/view?usp=sharing";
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
	
	public void webcontrols(View v)
	{
		String clink="https://drive.google.com/file/d/example-file-4/view?usp=sharing";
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
	 * Copies raw resource rid to udir/filename.pdf and then opens it through showPDFfromSD. If the
	 * copy throws, the message is printed and the viewer is not opened. disp_oops, disp_serverasp
	 * and disp_webcontrols do the same.
	 */
	public void disp_asp_introd(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			// The buffer is sized from available(), and the loop writes exactly the c bytes
			// returned by each read until read returns -1. The local c is a byte count and hides
			// the field c.
			byte buf[]=new byte[is.available()];
			int c;
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf, 0, c);
			}
			fout.close();
			is.close();
			// The name is passed without an extension because showPDFfromSD appends .pdf itself.
			showPDFfromSD(filename);
		}
		catch(Exception ex)
		{
			System.out.println(ex.getMessage());
		}
	}
	
	public void disp_oops(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	
	public void disp_serverasp(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	
	public void disp_webcontrols(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	 * Rebuilds the path as udir/dfile.pdf and views it as application/pdf only if the file exists;
	 * otherwise it shows a No PDF File Found dialog. The ActivityNotFoundException catch covers
	 * the case where no app handles PDFs; other exceptions show their message.
	 */
	public void showPDFfromSD(String dfile)
	{
		try
		{
			File f=new File(udir+"/"+dfile+".pdf");
			if(f.exists()==true)
			{
				Intent ap=new Intent(Intent.ACTION_VIEW);
				Uri u=Uri.fromFile(f);
				ap.setDataAndType(u,"application/pdf");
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
		catch(android.content.ActivityNotFoundException activityException)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(this);
 			ab.setCancelable(true);
 			ab.setTitle("No PDF Viewer");
 			ab.setIcon(R.drawable.asp);
 			ab.setMessage("No PDF Viewr installed!"+activityException.getMessage());
 			ab.setPositiveButton("OK",null);
 			ab.show();
		}
		catch(Exception exception)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(this);
 			ab.setCancelable(true);
 			ab.setTitle("Information");
 			ab.setIcon(R.drawable.asp);
 			ab.setMessage(exception.getMessage());
 			ab.setPositiveButton("OK",null);
 			ab.show();
		}
	}
	
	/**
	 * Like disp_asp_introd but without opening a viewer, returning true only when the copy
	 * finishes without an exception. onContextItemSelected uses the false result to abandon Share
	 * or mail. The three copy_ methods below behave the same way.
	 */
	public boolean copy_asp_introd(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	
	public boolean copy_oops(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	
	public boolean copy_serverasp(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	
	public boolean copy_webcontrols(int rid,String filename)
	{
		InputStream is;
		try
		{
			is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			byte buf[]=new byte[is.available()];
			int c;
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
	 * Starts JHome with CLEAR_TOP and then finishes this activity, so Back does not return here.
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
