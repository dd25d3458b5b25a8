package com.garlelio;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AlertBuilder {
	public AlertBuilder(Context context){
		this.context = context;
	}
	public final AppDialog create(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		AppDialog dialog = new AppDialog(context,ResourceUtil.getStyleResourceId(context,"fqt_Dialog"));
		View dialogView = inflater.inflate(ResourceUtil.getLayoutResourceId(context,"fqt_dialog"), null);
		dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView titleView = (TextView)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_title"));
		if(title!=null){
			titleView.setText(title);
		}else{
			titleView.setVisibility(View.GONE);
			LinearLayout middleView = (LinearLayout)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_middle_view"));
			middleView.setBackgroundResource(ResourceUtil.getDrawableResourceId(context,"fqt_dialog_middle_bg"));
		}
		Button positiveButton = (Button)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_positiveButton"));
		if(positiveText !=null){
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new PositiveButtonListener(this,dialog));
		}else{
			positiveButton.setVisibility(View.GONE);
		}
		Button neutralButton = (Button)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_neutralButton"));
		if(neutralText !=null){
			neutralButton.setText(neutralText);
			neutralButton.setOnClickListener(new NeutralButtonListener(this,dialog));
		}else{
			neutralButton.setVisibility(View.GONE);
		}
		Button negativeButton = (Button)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_negativeButton"));
		if(negativeText!=null){
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new NegativeButtonListener(this,dialog));
		}else{
			negativeButton.setVisibility(View.GONE);
		}
		TextView messageView = (TextView)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_message"));
		if(message!=null){
			messageView.setText(message);
		}else{
			messageView.setVisibility(View.GONE);
		}
		
		LinearLayout customView = (LinearLayout)dialogView.findViewById(ResourceUtil.getIdResourceId(context,"fqt_dialog_view"));
		if(this.customView!=null){
			customView.addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		}else{
			customView.setVisibility(View.GONE);
		}
		if(cancelable!=null){
			dialog.setCancelable(cancelable);
		}
		
		dialog.setContentView(dialogView);
		dialog.show();
		return dialog;
	}
	private Context context;
	private View customView;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener neutralListener;
	DialogInterface.OnClickListener negativeListener;
	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence neutralText;
	private CharSequence negativeText;
	private Boolean cancelable;
	
	public final AlertBuilder setCustomView(View view){
		this.customView = view;
		return this;
	}
	
	public final AlertBuilder setCancelable(Boolean flag){
		this.cancelable = flag;
		return this;
	}

	public final AlertBuilder setMessage(CharSequence text)
	{
		this.message = text;
		return this;
	}

	public final AlertBuilder setPositiveButton(CharSequence text , DialogInterface.OnClickListener listener)
	{
		this.positiveText = text;
		positiveListener = listener;
		return this;
	}

	public final AlertBuilder setTitle(CharSequence text)
	{
		this.title = text;
		return this;
	}
	public final AlertBuilder setNegativeButton(CharSequence text,DialogInterface.OnClickListener listener){
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}
	public final AlertBuilder setNeutralButton(CharSequence text,DialogInterface.OnClickListener listener){
		this.neutralText = text;
		this.neutralListener = listener;
		return this;
	}
}
