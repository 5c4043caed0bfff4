/*
 * Builds and shows a cancelable About-style dialog listing the app's version and features. It
 * inflates the features layout and writes styled text into its hd TextView. If inflation or lookup
 * throws, it falls back to a bare TextView, so the dialog still appears.
 */
package krish.pugazh.aspdotnet;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class JFeatures 
{
	public static void show(final Activity activity)
	{
		View abt;
		TextView box;
		
		try
		{
			LayoutInflater inf=activity.getLayoutInflater();
			abt=inf.inflate(R.layout.features,(ViewGroup)activity.findViewById(R.id.sc1));
			box=(TextView)abt.findViewById(R.id.hd);
		}
		catch(Exception e)
		{
			box=new TextView(activity);
			abt=box;
		}
		
		// The color is applied as a span rather than as a view property, because the size,
		// typeface and gravity set below apply to the whole TextView.
		SpannableString versionText=new SpannableString("\t\t\t\t\t\t\t VERSION 6.0");
		versionText.setSpan(new ForegroundColorSpan(Color.YELLOW),0,versionText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		box.setTextSize(14);
		box.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
		box.setGravity(Gravity.CENTER);		
		box.append(versionText);
		box.append("\n");
		
        String fs1="Features:\n\t1. Detailed Demonstration of all core concepts.";
		String fs2="\n\t2. Enthralling Examples with each concept on creating every single control.";
		String fs3="\n\t3. Instant share to any device via Messengers[Gmail, Yahoo], Social Messengers[Hike, Facebook, Telegram] and Cloud Platforms[GDrive, DropBox].";
		SpannableString featuresText=new SpannableString(fs1+fs2+fs3);
		featuresText.setSpan(new ForegroundColorSpan(Color.WHITE),0,featuresText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// These view-wide settings replace the bold, centered ones set above, so the final text
		// shows as normal weight and left-aligned. Only the spans keep the yellow and white colors
		// apart.
		box.setTextSize(14);
		box.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
		box.setGravity(Gravity.LEFT);
		box.append(featuresText);
		
        // Turns any web addresses, emails or phone numbers in the appended text into tappable
        // links.
        Linkify.addLinks(box,Linkify.ALL);
        
        AlertDialog.Builder ab=new AlertDialog.Builder(activity);
        String hd="<b><font color=#136ad5>"+"ASP.NET Tutorial"+"</font></b>";
        TextView lb=new TextView(activity);
        lb.setText(Html.fromHtml(hd));
    	// The HTML title is parsed through a TextView and only the resulting styled text is used
    	// as the dialog title.
    	ab.setTitle(lb.getText());
        ab.setCancelable(true);
        ab.setIcon(R.drawable.asp);
        ab.setPositiveButton("OK",null);
        ab.setView(abt);
        ab.show();
	}
}
