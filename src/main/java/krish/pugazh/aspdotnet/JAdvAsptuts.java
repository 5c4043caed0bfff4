/*
 * Shows three advanced ASP.NET note buttons. A tap on one opens an Options menu, and the chosen
 * item turns the matching raw PDF resource into a file under udir: it then either opens that file
 * in a PDF viewer, hands its path to JShareASPX, or attaches it to a Gmail send intent. The fields
 * c and flag carry the tapped note from the click listener to onContextItemSelected. udir is set
 * in onCreate and must be set before any copy. The banner AdView follows the activity's pause,
 * resume and destroy calls, and the other handlers open fixed web links or return to JHome.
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
public class JAdvAsptuts extends ActionBarActivity 
{
	/**
	 * Banner view, assigned in adMob_BannerAds1 from onCreate. onPause, onResume and onDestroy
	 * dereference it, so it must be bound there first.
	 */
	AdView av1;
	private InterstitialAd ins;
	Button n1,n2,n3,n4,n5,n6;
	/**
	 * Shared by every copy and disp method. Each call replaces it with a new stream to the file it
	 * writes.
	 */
	FileOutputStream fout;
	/**
	 * Armed by a tap and cleared once an action has run. Every branch in onContextItemSelected
	 * checks it, so an action runs only after a tap.
	 */
	boolean flag=false;
	/**
	 * 1-based index of the tapped note button, 1 to 3. It stays 0 before any tap.
	 */
	int c=0;
    /**
     * gdir is the tutorials folder on external storage and udir is its Adv_ASPX subfolder that
     * receives the PDFs. sFile holds the last path handed to a share action.
     */
    String gdir,udir,sFile;
    @Override	
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advasp);		
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Html.fromHtml is needed so the font tag colours the title instead of showing as text.
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#136ad5'>Adv ASP.NET</font>"));
		getSupportActionBar().setHomeButtonEnabled(true);
		// Must come after setContentView, because the ad view is looked up by id in the inflated
		// layout.
		adMob_BannerAds1();
		n1=(Button)findViewById(R.id.l2b1);
		n2=(Button)findViewById(R.id.l2b2);
		n3=(Button)findViewById(R.id.l2b3);
		// A tap on note button i sets c to i, arms flag and opens the Options menu for that tap only.
		final List<Button> nb=Arrays.asList(n1,n2,n3);
		View.OnClickListener tap=new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// indexOf finds the view's position in the list. For example, tapping n2 gives
				// index 1, so c becomes 2.
				c=nb.indexOf(v)+1;
				flag=true;
				// Registering only for this one open, then unregistering, removes the long-press
				// menu. The menu can therefore only appear through this tap path.
				registerForContextMenu(v);
				openContextMenu(v);
				unregisterForContextMenu(v);
			}
		};
		for(Button b:nb)
		{
			b.setOnClickListener(tap);
		}
		// No folder is created here, so both folders must already exist. If they don't,
		// FileOutputStream throws and the copy and disp methods end in their catch blocks.
		gdir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/ASPX Tutorials";
		udir=gdir+"/"+"Adv_ASPX";
	}

	  //banner ads
	  public void adMob_BannerAds1() 
		{

			// Requests one ad with default targeting. The listener that follows overrides every
			// callback with an empty body.
			av1 = (AdView) findViewById(R.id.ad2);
			AdRequest adRequest = new AdRequest.Builder().build();
			av1.loadAd(adRequest);
			av1.setAdListener(new AdListener() 
			{
				public void onAdLoaded() 
				{
				}

				public void onAdFailedToLoad(int errorCode) 
				{
				}

				public void onAdOpened() 
				{
				}

				public void onAdLeftApplication()
				{
				}

				public void onAdClosed() 
				{
				}

			});

		}
	   @Override
		public void onPause() 
		{
			// The ad is paused before the activity itself pauses, and the order is reversed on
			// resume.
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
			super.onCreateContextMenu(menu, v, menuInfo);
			menu.setHeaderTitle("Options");
			// All three items share group 0, the view's id and order 0. onContextItemSelected
			// therefore tells them apart by title only.
			menu .add(0, v.getId(), 0, "Open");
			menu .add(0, v.getId(), 0, "Share");
			menu .add(0, v.getId(), 0, "Send Gmail(Print)");
		}
		
		@Override 
		public boolean onContextItemSelected(MenuItem item)
		{
			// Picks the action by item title and the note by c. Each branch needs flag set and
			// clears it after acting.
			if(item.getTitle()=="Open")
			{		
				if(c==1)
				{
					if(flag==true)
					{
						disp_masterpage(R.raw.masterpage,"MasterPage");
						flag=false;
					}
				}
				else if(c==2)
				{
					if(flag==true)
					{
						disp_themes(R.raw.themes, "Themes");
						flag=false;
					}
				}
				else if(c==3)
				{
					if(flag==true)
					{
						disp_sitenavigation(R.raw.sitenavigation, "Site_Navigation");
						flag=false;
					}
				}				
							
			}
			
			else if(item.getTitle()=="Share")
			{
				
				if(c==1)
				{
					if(flag==true)
					{
						// The PDF is copied before sharing. If the copy fails, the method returns
						// without starting the share and flag stays set.
						if(!copy_masterpage(R.raw.masterpage,"MasterPage")) return true;
						// For note 1 the path becomes udir followed by /MasterPage.pdf, the same
						// file the copy just wrote.
						sFile=udir+"/"+"MasterPage.pdf";	
						Bundle b=new Bundle();
						// The file path travels to JShareASPX under the key pdfnote.
						b.putString("pdfnote",sFile);
						Intent ii=new Intent(JAdvAsptuts.this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						flag=false;
					}
				}
				else if(c==2)
				{
					if(flag==true)
					{
						if(!copy_themes(R.raw.themes, "Themes")) return true;
						sFile=udir+"/"+"Themes.pdf";
						Bundle b=new Bundle();
						b.putString("pdfnote",sFile);
						Intent ii=new Intent(JAdvAsptuts.this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						flag=false;
					}
				}
				else if(c==3)
				{
					if(flag==true)
					{
						if(!copy_sitenavigation(R.raw.sitenavigation, "Site_Navigation")) return true;
						sFile=udir+"/"+"Site_Navigation.pdf";	
						Bundle b=new Bundle();
						b.putString("pdfnote",sFile);
						Intent ii=new Intent(JAdvAsptuts.this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						flag=false;
					}
				}			
			}
			
			else if(item.getTitle()=="Send Gmail(Print)")
			{
				if(c==1)
				{
					if(flag==true)
					{
						if(!copy_masterpage(R.raw.masterpage,"MasterPage")) return true;
						sFile=udir+"/"+"MasterPage.pdf";	
						// Passes c so gmail_share can choose the subject line for this note.
						gmail_share(c,sFile);
						flag=false;
					}
				}
				else if(c==2)
				{
					if(flag==true)
					{
						if(!copy_themes(R.raw.themes, "Themes")) return true;
						sFile=udir+"/"+"Themes.pdf";
						gmail_share(c,sFile);
						flag=false;
					}
				}
				else if(c==3)
				{
					if(flag==true)
					{
						if(!copy_sitenavigation(R.raw.sitenavigation, "Site_Navigation")) return true;
						sFile=udir+"/"+"Site_Navigation.pdf";	
						gmail_share(c,sFile);
						flag=false;
					}
				}	
			}
			
			// Always returns true, so the selection counts as handled whichever branch ran.
			return true;
		}

		/**
		 * Sends a plain-text link for cv 1 to 6, each with its own subject. Any other cv sends the
		 * intent with no subject or text.
		 */
		public void shareNotesLink_Whatsapp(int cv)
        {
        	String dp1="https://www.dropbox.com/s/FILE_ID_1/SOA_Introd.pdf?dl=0";
        	String dp2="https://www.dropbox.com/s/FILE_ID_2/Web_Services.pdf?dl=0";
        	String dp3="https://www.dropbox.com/s/FILE_ID_3/Service_Contracts.pdf?dl=0";
        	String dp4="https://www.dropbox.com/s/FILE_ID_4/Proxy_Skeltons.pdf?dl=0";
        	String dp5="https://www.dropbox.com/s/FILE_ID_5/Service_Patterns.pdf?dl=0";
        	String dp6="https://www.dropbox.com/s/FILE_ID_6/BPEL.pdf?dl=0";	
			
			    PackageManager pm=getPackageManager();
				try 
				{
			           Intent ii=new Intent(Intent.ACTION_SEND);
			           ii.setType("text/plain");  
			           // throws NameNotFoundException when WhatsApp is not installed
			           pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			           ii.setPackage("com.whatsapp");
			           if(cv==1)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"SOA_Introduction");
					           ii.putExtra(Intent.EXTRA_TEXT, dp1);
			           }
			           else if(cv==2)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Web Services");
					           ii.putExtra(Intent.EXTRA_TEXT, dp2);
			           }
			           else if(cv==3)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Service Contracts");
					           ii.putExtra(Intent.EXTRA_TEXT, dp3);
			           }
			           else if(cv==4)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Proxies and Skeletons");
					           ii.putExtra(Intent.EXTRA_TEXT, dp4);
			           }
			           else if(cv==5)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Service Patterns");
					           ii.putExtra(Intent.EXTRA_TEXT, dp5);
			           }
			           else if(cv==6)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"BPEL Programming");
					           ii.putExtra(Intent.EXTRA_TEXT, dp6);
			           }
			           // The chooser is shown even though the intent is already limited to the
			           // WhatsApp package.
			           startActivity(Intent.createChooser(ii, "Share via whatsapp"));  
				   } 
				   catch (PackageManager.NameNotFoundException e) 
				   {
					    
					 // The dialog cannot be cancelled, so only OK dismisses it.
					 AlertDialog.Builder ab=new AlertDialog.Builder(this);
					 ab.setMessage("Sorry, Whatsapp is not installed!\nplease install whatsapp in your mobile");
					 ab.setTitle("No Whatsapp");
					 ab.setPositiveButton("OK", null);
					 ab.setCancelable(false);
					 ab.show();		   
				   }
				   catch(Exception ex)
				   {
					   // Any other failure, such as no activity to handle the intent, is only
					   // printed.
					   System.out.println(ex.getMessage());
				   }
       	}
		
        /**
         * Attaches the file at path tp as a PDF stream, and cv 1 to 3 sets the matching subject.
         * Any other cv sends with neither subject nor attachment.
         */
        public void gmail_share(int cv,String tp)
        {
        	
			    PackageManager pm=getPackageManager();
				try 
				{
			           Intent ii=new Intent(Intent.ACTION_SEND);
			           ii.setType("application/pdf");  
			           // throws NameNotFoundException when Gmail is not installed
			           pm.getPackageInfo("com.google.android.gm", PackageManager.GET_META_DATA);
			           ii.setPackage("com.google.android.gm");
			           if(cv==1)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Master Page");
					           ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			           }
			           else if(cv==2)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Themes in ASP.NET");
					           ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			           }
			           else if(cv==3)
			           {
					           ii.putExtra(Intent.EXTRA_SUBJECT,"Site Navigation");
					           ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
			           }
			           startActivity(Intent.createChooser(ii, "Share via Gmail"));  
				   } 
				   catch (PackageManager.NameNotFoundException e) 
				   {
					    
					 AlertDialog.Builder ab=new AlertDialog.Builder(this);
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
					   // Unlike shareNotesLink_Whatsapp, an unexpected failure here is also shown
					   // to the user in a dialog.
					   new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
				   }
        	
        }
      
        
       
        /**
         * Opens a fixed web link with ACTION_VIEW in whatever app handles it. A failure is only
         * printed.
         */
        public void master(View v)
		{
			 String clink="https://drive.google.com/file/d/FILE_ID_MASTER_PAGE/view?usp=sharing";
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
         * Same flow as master with a different link.
         */
        public void themes(View v)
		{
			 String clink="https://drive.google.com/file/d/FILE_ID_THEMES/view?usp=sharing";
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
         * Same flow as master with a different link.
         */
        public void sitenavi(View v)
    	{
    		 String clink="https://drive.google.com/file/d/FILE_ID_SITE_NAVIGATION/view?usp=sharing";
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
	     * Copies raw resource rid to udir/filename.pdf and then opens it. Any exception is printed
	     * and nothing is opened.
	     */
	    public void disp_masterpage(int rid,String filename)
		{
			try
			{
			  InputStream is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			  // The buffer is sized from available(). The loop writes each chunk read until read
			  // returns -1, so a short read does not cut the copy.
			  byte[] buf=new byte[is.available()];
			  while(true)
			  {
				  // This local c hides the field c, so the copy never changes the selected note
				  // index.
				  int c=is.read(buf);
		    		if(c==-1)
		    		{
		    			break;
		    		}
		    		else
		    		{
		    			fout.write(buf, 0, c);
		    		}
			  }
			  // The stream is closed before showPDFfromSD so the viewer sees a fully written file.
			  fout.close();
			  is.close();
			  // Passes the name without its extension, because showPDFfromSD appends .pdf itself.
			  showPDFfromSD(filename);
			}
			catch(Exception ex)
			{
				System.out.println(ex.getMessage());
			}		
		}
	
	    /**
	     * Same copy-then-open flow as disp_masterpage.
	     */
	    public void disp_themes(int rid,String filename)
		{
			try
			{
			  InputStream is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			  byte[] buf=new byte[is.available()];
			  while(true)
			  {
				  int c=is.read(buf);
		    		if(c==-1)
		    		{
		    			break;
		    		}
		    		else
		    		{
		    			fout.write(buf, 0, c);
		    		}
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
	     * Same copy-then-open flow as disp_masterpage.
	     */
	    public void disp_sitenavigation(int rid,String filename)
		{
			try
			{
			  InputStream is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			  byte[] buf=new byte[is.available()];
			  while(true)
			  {
				  int c=is.read(buf);
		    		if(c==-1)
		    		{
		    			break;
		    		}
		    		else
		    		{
		    			fout.write(buf, 0, c);
		    		}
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
	      * Builds udir/dfile.pdf and opens it with ACTION_VIEW typed as application/pdf if it
	      * exists. Otherwise it shows a not-found dialog.
	      */
	     public void showPDFfromSD(String dfile)
		 {
			try
			{		
				File f=new File(udir+"/"+dfile+".pdf");
				if(f.exists())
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
				ab.setMessage("No PDF Viewr installed!"+e1.getMessage());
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
		    
	   /*copies a raw PDF resource to storage without opening it*/	    
	   public boolean copy_masterpage(int rid,String filename)
		{
			// Returns true only after the whole resource has been written and both streams are
			// closed. Callers skip the share on false.
			try
			{
			  InputStream is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			  byte[] buf=new byte[is.available()];
			  while(true)
			  {
				  int c=is.read(buf);
		    		if(c==-1)
		    		{
		    			break;
		    		}
		    		else
		    		{
		    			fout.write(buf, 0, c);
		    		}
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
	     * Same copy as copy_masterpage, returning false on any exception.
	     */
	    public boolean copy_themes(int rid,String filename)
		{
			try
			{
			  InputStream is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			  byte[] buf=new byte[is.available()];
			  while(true)
			  {
				  int c=is.read(buf);
		    		if(c==-1)
		    		{
		    			break;
		    		}
		    		else
		    		{
		    			fout.write(buf, 0, c);
		    		}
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
	     * Same copy as copy_masterpage, returning false on any exception.
	     */
	    public boolean copy_sitenavigation(int rid,String filename)
		{
			try
			{
			  InputStream is=getResources().openRawResource(rid);
			  fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			  byte[] buf=new byte[is.available()];
			  while(true)
			  {
				  int c=is.read(buf);
		    		if(c==-1)
		    		{
		    			break;
		    		}
		    		else
		    		{
		    			fout.write(buf, 0, c);
		    		}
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
     * CLEAR_TOP brings JHome to the front. finish then removes this activity, so Back will not
     * return to it.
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
