/*
 * Shows an about dialog whose body starts with a version header, followed by the about string and
 * contact lines, with links made clickable. The body sits in an inflated layout under a title
 * styled from the app name.
 */
package krish.pugazh.aspdotnet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class JPugazH {
    TextView tb;
    /**
     * Looks up this package's versionName; any exception during the lookup yields "Unknown"
     * instead.
     */
    static String VersionName(Context ctx)
    {
        String ver;
        try
        {
            PackageInfo info=ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0);
            ver=info.versionName;
        }
        catch(Exception e)
        {
            ver="Unknown";
        }
        return (ver);
    }
    public static void show(Activity ca)
    {
        SpannableString sp=new SpannableString("\n"+
                ca.getString(R.string.about)+"\n"+
                "Developed by\n"+"" +
                "\t  Alex Morgan\n\n"+"Email support at\n"+"\t  support@example.com");
        View abt;
        TextView box;
        try
        {
            LayoutInflater inf=ca.getLayoutInflater();
            abt=inf.inflate(R.layout.aboutbox,(ViewGroup)ca.findViewById(R.id.sc));
            box=(TextView)abt.findViewById(R.id.abt);
        }
        catch(Exception e)
        {
            // If inflating or finding the view throws, a plain TextView serves as both the dialog
            // view and the text target.
            abt=box=new TextView(ca);
        }
        String hd="<b><font color=#BFFF00>\t\t\t\t\t\t  Version "+VersionName(ca)+"</font></b>";
        // setText puts the version header first, and append adds the body after it.
        box.setText(Html.fromHtml(hd));
        box.append(sp);
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // text into links.
        Linkify.addLinks(box,Linkify.ALL);
        AlertDialog.Builder ab=new AlertDialog.Builder(ca);
        String st="<b><font color=#136ad5>"+ca.getString(R.string.app_name)+" Tutorial</font></b>";
        TextView hb=new TextView(ca);
        hb.setText(Html.fromHtml(st));
        ab.setTitle(hb.getText());
        ab.setCancelable(true);
        ab.setIcon(R.drawable.pu);
        ab.setPositiveButton("OK",null);
        ab.setView(abt);
        ab.show();
    }
}
