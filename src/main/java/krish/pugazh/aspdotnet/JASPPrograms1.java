/*
 * Shows eight tutorial notes, stored as raw PDF resources, behind eight buttons, and lets the user
 * open, share or mail each one. A tap records the note number in c and sets flag, then pops a
 * three-item Options menu. onContextItemSelected reads c and the chosen title and copies the
 * matching raw resource into udir on external storage with a disp_ or copy_ method. It then opens
 * that file in a PDF viewer, hands its path to JShareASPX, or attaches it to a mail intent. A
 * banner ad is loaded in onCreate and is paused, resumed and destroyed with the activity, while
 * further methods open hosted copies of notes, share links, show an interstitial ad and return to
 * JHome.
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

/**
 * Keeps the per-tap selection (c and flag), the storage paths and one output stream as fields,
 * shared by the tap listener, the menu handler and the copy methods.
 */
@SuppressLint("NewApi")
public class JASPPrograms1 extends ActionBarActivity {

	/**
	 * The note buttons in numbering order: n1 is note 1 through n8 is note 8, because onCreate
	 * lists them in this order and derives c from the list index.
	 */
	Button n1,n2,n3,n4,n5,n6,n7,n8;
	
	/**
	 * Set in onCreate through adMob_BannerAds3. The lifecycle methods call it without a null
	 * check, so it must be set before they run.
	 */
	AdView av1;
	/**
	 * Assigned only by adMobInterstitial3. displayInterstitial reads it, so adMobInterstitial3 has
	 * to run first.
	 */
	private InterstitialAd ins;
	
	/**
	 * gdir and udir are fixed in onCreate. sFile holds the path of the note last prepared for
	 * sharing or mailing, and each such menu action rebuilds it.
	 */
	String gdir,udir,sFile;

	/**
	 * Reused by every disp_ and copy_ method. Each one replaces it with a new stream for its own
	 * target file and closes it on success.
	 */
	FileOutputStream fout;

	/**
	 * c is the note number of the last tap, from 1 to 8, and is 0 before any tap. flag records
	 * that a tap has armed the menu, and each handled action clears it, so a menu event with flag
	 * false matches no branch.
	 */
	boolean flag=false;      int c=0;
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout has to be in place before any findViewById below, including the one inside
		// adMob_BannerAds3.
		setContentView(R.layout.prog1);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Html.fromHtml turns the markup into styled text, so the title carries a font color
		// through the plain title setter.
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#136ad5'>ASP.NET Programs I</font>"));
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// Must follow setContentView, since it looks up the banner view in this layout.
		adMob_BannerAds3();
		
		n1=(Button) findViewById(R.id.l3b1);
		n2=(Button) findViewById(R.id.l3b2);
		n3=(Button) findViewById(R.id.l3b3);
		n4=(Button) findViewById(R.id.l3b4);
		n5=(Button) findViewById(R.id.l3b5);
		n6=(Button) findViewById(R.id.l3b6);
		n7=(Button) findViewById(R.id.l3b7);
		n8=(Button) findViewById(R.id.l3b8);
		// A tap on note button i sets c to i, arms flag and opens the Options menu for that tap only.
		final List<Button> nb=Arrays.asList(n1,n2,n3,n4,n5,n6,n7,n8);
		View.OnClickListener tap=new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// indexOf follows the list order, so tapping n3 finds index 2 and sets c to 3. A
				// view not in the list would give -1 and c 0, which no menu branch handles.
				c=nb.indexOf(v)+1;
				flag=true;
				// openContextMenu builds the menu through onCreateContextMenu before it returns.
				// Unregistering right away therefore leaves the shown menu intact while stopping
				// long presses from opening it.
				registerForContextMenu(v);
				openContextMenu(v);
				unregisterForContextMenu(v);
			}
		};
		for(Button b:nb)
		{
			b.setOnClickListener(tap);
		}
		
		
		// If the storage root is /sdcard, gdir is /sdcard/ASPX Tutorials and udir is /sdcard/ASPX
		// Tutorials/Programs1. Every note file is written directly into udir.
		gdir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"ASPX Tutorials";
		udir=gdir+"/"+"Programs1";
	  }

   /**
    * Loads the banner in ad3 and keeps it in av1, which the lifecycle methods use. onCreate calls
    * this before those methods can run, so av1 is set by then. The listener callbacks are left
    * empty on purpose, so no ad event does anything.
    */
   public void adMob_BannerAds3() 
	{
		av1=(AdView) findViewById(R.id.ad3);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		av1.loadAd(adRequest);
		
		av1.setAdListener(new AdListener()
		{
			public void onAdLoaded()
			{
			
			}
			
	public void onAdFailedToLoad(int errorcode)
			{
				
			}
			
			public void onAdOpened()
			{
				
			}
			
			public void onAdClosed()
			{
				
			}
			
			public void onAdLeftApplication()
			{
				
			}
	     });
		}
	    
	/**
	 * Creates an interstitial with the unit id below, sends a fresh request to the ad3 banner, and
	 * loads the interstitial with that same request. When the interstitial finishes loading, the
	 * listener shows it at once through displayInterstitial.
	 */
	public void adMobInterstitial3()
		{
			ins = new InterstitialAd(this);
			
			ins.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			
			// This local view is the same ad3 banner that av1 holds, so the banner receives a
			// second request here.
			AdView adView=(AdView) findViewById(R.id.ad3);
			
			AdRequest r1 = new AdRequest.Builder().build();
			
			adView.loadAd(r1);
			
			ins.loadAd(r1);
			
			// The listener only reacts to onAdLoaded, so a failed load shows nothing.
			ins.setAdListener(new AdListener()
			{
				public void onAdLoaded()
				{
					displayInterstitial();
				}
			});
		}
		
		/**
		 * Shows the interstitial only when isLoaded reports it ready. Otherwise it does nothing
		 * and does not retry.
		 */
		public void displayInterstitial()
		{
			if(ins.isLoaded())
			{
				ins.show();
			}
		}
		

	
	/**
	 * Pauses the banner before the activity's own pause handling. onCreate has already set av1 by
	 * the time this runs.
	 */
	public void onPause()
	 {
		av1.pause();
		super.onPause();
	 }

      /**
       * Resumes the banner before the activity's own resume. onResume always follows onCreate, so
       * av1 is set.
       */
      public void onResume() 
	{
		av1.resume();
		super.onResume();
	}

      /**
       * Releases the banner. av1 must not be used after this.
       */
      public void onDestroy() 
	{
		av1.destroy();
		super.onDestroy();
	}
      
    
    /**
     * Adds the three actions under the title Options. All three share group 0, order 0 and the
     * tapped button's id as item id, so the id cannot tell them apart and onContextItemSelected
     * branches on the title instead.
     */
    @Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Options");
		menu.add(0,v.getId(),0,"Open");
		menu.add(0,v.getId(),0,"Share");
		menu.add(0,v.getId(),0,"Send Gmail(Print)");
	}

	/**
	 * Carries out the chosen action for note c while flag is set. The titles compared here must
	 * match the strings added in onCreateContextMenu. A failed copy returns at once with flag
	 * still set, and every path returns true, which marks the item as handled.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		if(item.getTitle()=="Open")
		{
				// Example: after a tap on n1, c is 1, so Open writes udir/Label.pdf from
				// R.raw.label and shows it.
				if(c==1 && flag==true)
				{
				  disp_label(R.raw.label,"Label");
				  // Clearing flag here means a further menu event without a new tap finds no
				  // branch.
				  flag=false;
				}
				else if(c==2 && flag==true)
				{
				 disp_button(R.raw.button,"Button");
					flag=false;
				}
				else if(c==3 && flag==true)
				{
				 disp_imagebutton(R.raw.imagebutton,"Image_Button");
					flag=false;
				}
				else if(c==4 && flag==true)
				{
				 disp_linkbutton(R.raw.linkbutton,"Link_Button");
					flag=false;
				}
				else if(c==5 && flag==true)
				{
				 disp_textbox(R.raw.textbox,"TextBox");
					flag=false;
				}
				else if(c==6 && flag==true)
				{
				 disp_image(R.raw.image,"Image_Demo");
					flag=false;
				}
				else if(c==7 && flag==true)
				{
				 disp_radiobutton(R.raw.radiobutton,"Radio_Button");
					flag=false;
				}
				else if(c==8 && flag==true)
				{
				 disp_checkbox(R.raw.checkbox,"Checkbox");
					flag=false;
				}
				
		}
				else if(item.getTitle()=="Share")
				{
					if(c==1 && flag==true)
					{
					  // The copy must succeed before the path is built and passed on. On failure
					  // the method returns before starting any activity.
					  if(!copy_label(R.raw.label,"Label")) return true;
					  // The name matches the second argument of the copy just made, so sFile
					  // points at the file that was written. Changing one name requires changing
					  // the other.
					  sFile=udir+"/"+"Label.pdf";
					 
						Bundle b=new Bundle();
						// The path travels under the key pdfnote, so the receiving activity has to
						// read that key.
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						// With FLAG_ACTIVITY_CLEAR_TOP, an existing JShareASPX in the task has the
						// activities above it cleared instead of a new copy being stacked.
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==2 && flag==true)
					{
					  if(!copy_button(R.raw.button,"Button")) return true;
					  sFile=udir+"/"+"Button.pdf";
						 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==3 && flag==true)
					{
					  if(!copy_imagebutton(R.raw.imagebutton,"Image_Button")) return true;
					  sFile=udir+"/"+"Image_Button.pdf";
					 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==4 && flag==true)
					{
					  if(!copy_linkbutton(R.raw.linkbutton,"Link_Button")) return true;
					  sFile=udir+"/"+"Link_Button.pdf";
						 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==5 && flag==true)
					{
					  if(!copy_textbox(R.raw.textbox,"TextBox")) return true;
					  sFile=udir+"/"+"TextBox.pdf";
					 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==6 && flag==true)
					{
					  if(!copy_image(R.raw.image,"Image_Demo")) return true;
					  sFile=udir+"/"+"Image_Demo.pdf";
					 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==7 && flag==true)
					{
					  if(!copy_radiobutton(R.raw.radiobutton,"Radio_Button")) return true;
					  sFile=udir+"/"+"Radio_Button.pdf";
					 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
						Intent ii=new Intent(this,JShareASPX.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ii.putExtras(b);
						startActivity(ii);
						
						flag=false;
					}
					else if(c==8 && flag==true)
					{
					  if(!copy_checkbox(R.raw.checkbox,"Checkbox")) return true;
					  sFile=udir+"/"+"Checkbox.pdf";
					 
						Bundle b=new Bundle();
						b.putString("pdfnote", sFile);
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
				  // Copy first, because the attachment is the file on disk, not the raw resource.
				  if(!copy_label(R.raw.label,"Label")) return true;
				  sFile=udir+"/"+"Label.pdf";
				  // gmail_share receives c as its cv, so its subjects follow the same 1 to 8
				  // button order. sFile is the file just copied.
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==2 && flag==true)
				{
				  if(!copy_button(R.raw.button,"Button")) return true;
				  sFile=udir+"/"+"Button.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==3 && flag==true)
				{
				  if(!copy_imagebutton(R.raw.imagebutton,"Image_Button")) return true;
				  sFile=udir+"/"+"Image_Button.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==4 && flag==true)
				{
				  if(!copy_linkbutton(R.raw.linkbutton,"Link_Button")) return true;
				  sFile=udir+"/"+"Link_Button.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==5 && flag==true)
				{
				  if(!copy_textbox(R.raw.textbox,"TextBox")) return true;
				  sFile=udir+"/"+"TextBox.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==6 && flag==true)
				{
				  if(!copy_image(R.raw.image,"Image_Demo")) return true;
				  sFile=udir+"/"+"Image_Demo.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==7 && flag==true)
				{
				  if(!copy_radiobutton(R.raw.radiobutton,"Radio_Button")) return true;
				  sFile=udir+"/"+"Radio_Button.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
				else if(c==8 && flag==true)
				{
				  if(!copy_checkbox(R.raw.checkbox,"Checkbox")) return true;
				  sFile=udir+"/"+"Checkbox.pdf";
				  gmail_share(c,sFile);
					flag=false;
				}
			}
			
			
		return true;
	}
	
	
	
/**
 * Shares a hosted link for topic cv, from 1 to 6, as plain text sent only to the package named
 * below, through a chooser. For cv outside 1 to 6 the chooser still opens, with neither subject
 * nor text. Failures other than a missing package are only printed.
 */
public void shareNotesLink_Whatsapp(int cv)
	{
    String dp1="https://share.example/s/SOA_Introd.pdf"; 
    String dp2="https://share.example/s/Web_Services.pdf";
    String dp3="https://share.example/s/Service_Contracts.pdf";
    String dp4="https://share.example/s/Proxy_Skeltons.pdf";
    String dp5="https://share.example/s/Service_Patterns.pdf";
    String dp6="https://share.example/s/BPEL.pdf";
    
    
		PackageManager pm=getPackageManager();
		
			try
			{
				Intent ii=new Intent(Intent.ACTION_SEND);
				ii.setType("text/plain");
				
				//Check if package exists or not. If not then code 
				//in catch block will be called
				pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
				// setPackage makes the intent resolve only to that package, so the chooser lists
				// only its activities.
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
				startActivity(Intent.createChooser(ii,"Share via whatsapp"));
			}
			
			catch(PackageManager.NameNotFoundException e)
			{
				// Reached before any chooser opens, because getPackageInfo throws before
				// startActivity is called.
				AlertDialog.Builder ab=new AlertDialog.Builder(this);
				ab.setMessage("Sorry, Whatsapp is not installed!\nplease install whatsapp in your mobile");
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
	 * Attaches the PDF at path tp to a Gmail compose intent, with the subject chosen by cv using
	 * the same 1 to 8 numbering as c. For cv outside that range the intent carries neither subject
	 * nor attachment, but the chooser still opens. A missing Gmail package goes straight to the
	 * dialog; other failures are printed and shown in a dialog.
	 */
	@SuppressWarnings("deprecation")
	public void gmail_share(int cv,String tp)
	{
		
		PackageManager pm=getPackageManager();
		
			try
			{
				Intent ii=new Intent(Intent.ACTION_SEND);
				// The PDF MIME type matches the file attached as EXTRA_STREAM below.
				ii.setType("application/pdf");
				
				//Check if package exists or not. If not then code 
				//in catch block will be called
				pm.getPackageInfo("com.google.android.gm", PackageManager.GET_META_DATA);
				ii.setPackage("com.google.android.gm");
				//tp holds the path of the pdf file to attach
				if(cv==1)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "Label Example");
		        // Uri.fromFile gives a file-scheme URI pointing straight at tp, which is the copy
		        // written into udir.
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		        }
				else if(cv==2)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "Button Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		        }
				else if(cv==3)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "ImageButton Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		        }
				else if(cv==4)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "LinkButton Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		        }
				else if(cv==5)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "TextBox Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		       }
				else if(cv==6)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "Image Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		       }
				else if(cv==7)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "RadioButton Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		       }
				else if(cv==8)
				{
				   		
				ii.putExtra(Intent.EXTRA_SUBJECT, "Checkbox Example");
		        ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(tp)));
		       }
				
				startActivity(Intent.createChooser(ii,"Share via Gmail"));
			}
			
			catch(PackageManager.NameNotFoundException e)
			{
				// Reached before any chooser opens, because getPackageInfo throws before
				// startActivity is called.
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
				// Any other exception is both printed and shown to the user in an Information
				// dialog.
				System.out.println(ex.getMessage());
				new AlertDialog.Builder(this).setTitle("Information").setMessage(ex.getMessage()).setPositiveButton("OK",null).show();
			}
	
	}
	

	
	/**
	 * Opens the hosted copy of the label note in whichever app handles ACTION_VIEW for that
	 * address. The public void name(View) form is the signature a layout onClick attribute needs.
	 * An exception, such as ActivityNotFoundException when no app can view it, is only printed.
	 */
	public void label(View v)
	{
		String clink="https://docs.example/file/label/view";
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
	 * Same view-intent pattern as label, for the button note.
	 */
	public void button(View v)
	{
		String clink="https://docs.example/file/button/view";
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
	 * Same view-intent pattern as label, for the image button note.
	 */
	public void imagebutton(View v)
	{
		  String clink="https://docs.example/file/imagebutton/view";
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
	 * Same view-intent pattern as label, for the link button note.
	 */
	public void linkbutton(View v)
	{
		  String clink="https://docs.example/file/linkbutton/view";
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
	 * Same view-intent pattern as label, for the text box note.
	 */
	public void textbox(View v)
	{
	   String clink="https://docs.example/file/textbox/view";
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
	 * Same view-intent pattern as label, for the image note.
	 */
	public void image(View v)
	{
		String clink="https://docs.example/file/image/view";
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
	 * Same view-intent pattern as label, for the radio button note.
	 */
	public void radio(View v)
	{
		String clink="https://docs.example/file/radio/view";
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
	 * Same view-intent pattern as label, for the checkbox note.
	 */
	public void check(View v)
	{
	   String clink="https://docs.example/file/check/view";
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
   * Copies raw resource rid to udir/filename.pdf, replacing any file already there, then calls
   * showPDFfromSD with the same filename so both build the identical path. If the file cannot be
   * created or written, the exception is printed and no viewer is started.
   */
  public void disp_label(int rid,String filename)
  {
		
			try
			{
				InputStream is=getResources().openRawResource(rid);
				fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
				
			      // The buffer is sized from available(), the count the stream reports it can give
			      // without blocking. The loop keeps reading until -1, so a short first read is
			      // completed over further passes.
			      byte[] buf=new byte[is.available()];
			      while(true)
			      {
			    	 // This local c counts the bytes read in one pass and hides the field c, so
			    	 // the selected note number is not changed here.
			    	 int c=is.read(buf);
			    	 if(c==-1)
			    	 {
			    		 break;
			    	 }
			    	 else
			    	 {
			    	    // Only the bytes just read are written. For example, a 5000-byte buffer
			    	    // that receives 3000 bytes writes 3000.
			    	    fout.write(buf, 0, c);
			    	 }
			      }
			      // Both streams are closed before the viewer is given the file.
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
    * Same copy-then-show steps as disp_label, for the button note.
    */
   public void disp_button(int rid,String filename)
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
    * Same copy-then-show steps as disp_label, for the image button note.
    */
   public void disp_imagebutton(int rid,String filename)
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
    * Same copy-then-show steps as disp_label, for the link button note.
    */
   public void disp_linkbutton(int rid,String filename)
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
    * Same copy-then-show steps as disp_label, for the text box note.
    */
   public void disp_textbox(int rid,String filename)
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
     * Same copy-then-show steps as disp_label, for the image note.
     */
    public void disp_image(int rid,String filename)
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
    * Same copy-then-show steps as disp_label, for the radio button note.
    */
   public void disp_radiobutton(int rid,String filename)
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
    * Same copy-then-show steps as disp_label, for the checkbox note.
    */
   public void disp_checkbox(int rid,String filename)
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
	 * Opens udir/dfile.pdf in an external viewer, building the path as the copy methods do, so
	 * dfile is the bare name without .pdf. A missing file produces the No PDF File Found dialog
	 * instead of an intent. ActivityNotFoundException, thrown when no app handles application/pdf,
	 * produces the No PDF Viewer dialog, and any other exception shows its message.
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
        	  // Data and type are set together because setData alone would clear the type, and the
        	  // type is what selects a PDF viewer.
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
					ab.setPositiveButton("OK", null);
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
			ab.setPositiveButton("OK", null);
			ab.show();
    	}
    	catch(Exception e4)
    	{
    		AlertDialog.Builder ab=new AlertDialog.Builder(this);
			ab.setCancelable(true);
			ab.setTitle("Information");
			ab.setIcon(R.drawable.asp);
			ab.setMessage(e4.getMessage());
			ab.setPositiveButton("OK", null);
			ab.show();
    	}
    }
	
	
   /**
    * Performs the same copy as disp_label without opening the file. It returns true once both
    * streams are closed, and false after printing any exception, and the Share and mail branches
    * stop on false.
    */
   public boolean copy_label(int rid,String filename)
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
    * Same copy as copy_label, for the button note, with the same true or false result.
    */
   public boolean copy_button(int rid,String filename)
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
     * Same copy as copy_label, for the image button note.
     */
    public boolean copy_imagebutton(int rid,String filename)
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
     * Same copy as copy_label, for the link button note.
     */
    public boolean copy_linkbutton(int rid,String filename)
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
     * Same copy as copy_label, for the text box note.
     */
    public boolean copy_textbox(int rid,String filename)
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
      * Same copy as copy_label, for the image note.
      */
     public boolean copy_image(int rid,String filename)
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
      * Same copy as copy_label, for the radio button note.
      */
     public boolean copy_radiobutton(int rid,String filename)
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
      * Same copy as copy_label, for the checkbox note.
      */
     public boolean copy_checkbox(int rid,String filename)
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
	 * Starts JHome with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing
	 * JHome in the task. It then finishes this activity so that Back does not return here.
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
