package krish.pugazh.aspdotnet;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the app's privacy policy. Its parent in the manifest is JHome, so Up goes home.
 */
public class JPrivacy extends ActionBarActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView tv=new TextView(this);
		tv.setPadding(24,24,24,24);
		tv.setText(R.string.privacy);
		ScrollView sv=new ScrollView(this);
		sv.addView(tv);
		setContentView(sv);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Privacy Policy");
	}
}
