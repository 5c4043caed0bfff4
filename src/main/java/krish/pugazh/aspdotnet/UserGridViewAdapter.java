/*
 * Backs a grid with two index-aligned lists: getCount and getItem read the labels, and getView
 * fills one cell's icon and label from the same position. The icon list must be at least as long
 * as the label list, or getView fails on the extra positions.
 */
package krish.pugazh.aspdotnet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * JHome's grid: each cell shows the icon at a position above the label at the same position.
 */
public class UserGridViewAdapter extends BaseAdapter
{
	private Context ctx;
	private ArrayList<String> labels;
	private ArrayList<Integer> icons;

	/**
	 * Holds the caller's lists themselves, not copies.
	 */
	public UserGridViewAdapter(Context ctx,ArrayList<String> labels,ArrayList<Integer> icons)
	{
		this.ctx=ctx;
		this.labels=labels;
		this.icons=icons;
	}
	@Override
	public int getCount()
	{
		return labels.size();
	}
	@Override
	public String getItem(int position)
	{
		return labels.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id.
		return position;
	}
	@Override
	public View getView(int position,View cell,ViewGroup parent)
	{
		// A null cell means no recycled view is offered. A recycled cell has both its icon and
		// label set again, so no old content stays.
		if(cell==null)
		{
			cell=LayoutInflater.from(ctx).inflate(R.layout.gridcell,parent,false);
		}
		((ImageView)cell.findViewById(R.id.gicon)).setImageResource(icons.get(position));
		((TextView)cell.findViewById(R.id.glabel)).setText(labels.get(position));
		return cell;
	}
}
