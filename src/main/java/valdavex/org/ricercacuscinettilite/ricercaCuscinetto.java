/*
 * Drives a bearing lookup screen: a pager of sixteen bearing types picks a tab-separated raw data
 * file (metric or inch), and three spinners for the first, second and third dimension narrow its
 * rows. InputStreamFile loads the rows for the current page into av and sets the column indexes.
 * refresh_data then filters av by the chosen dimensions or by a name, refills the spinner lists
 * and builds the text listing. The fields selw, pg/ipg and cm are shared state that every handler
 * reads. Page changes, unit changes and the reset menu item all go through resetSearch, so each
 * starts from an empty selection.
 */
package valdavex.org.ricercacuscinettilite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogHelper;
import app.dialog.MarketClickListener;
import app.dialog.NoOpClickListener;

import adapters.TypeListAdapter;

import pager.SlideAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class ricercaCuscinetto extends AppCompatActivity {

	/**
	 * Maps page index to the suffix of both the drawable and the data resource names, so index 1
	 * uses "backgr8" and "cuscdata8"; backgr and the column tables below follow the same index
	 * order.
	 */
	public static final String[] raw = {"0","8","1","2","3","4","5","6","7","9","10","11","12","13","14","15"};
	public static final int[] backgr = {R.drawable.backgr0,R.drawable.backgr8,R.drawable.backgr1,R.drawable.backgr2,R.drawable.backgr3,R.drawable.backgr4,R.drawable.backgr5,R.drawable.backgr6,R.drawable.backgr7,R.drawable.backgr9,R.drawable.backgr10,R.drawable.backgr11,R.drawable.backgr12,R.drawable.backgr13,R.drawable.backgr14,R.drawable.backgr15};
	/**
	 * Three-letter labels for the p1/p2/p3 column headers; InputStreamFile uses only the first
	 * three characters, so "dDBC" shows as d, D, B.
	 */
	public static final String[] modelli = {"dDB","dDB","dDB","dDB","dDB","dDB","dDB","dDB","dDB","FDC","dDT","dDB","dDH","FEU","FDC","dDBC"};
	/**
	 * In these three tables, -1 means the file has no such column, and the listing prints "-"
	 * instead of indexing ept.
	 */
	public static final int[] colrpm=      {5,-1   ,5   ,5   ,5   ,5   ,5   ,5   ,-1 ,5   ,5   ,5   ,6   ,6   ,6   ,7}; // colonna con rpm riferimento
	public static final int[] colrpmsl     ={6,7   ,6   ,6   ,6   ,6   ,6   ,6   ,-1 ,6   ,6   ,6   ,7   ,7   ,7   ,8}; // colonna con rpm lubrificazione
	public static final int[] coldesc      ={7,4   ,7   ,7   ,7   ,7   ,7   ,7   ,5  ,7   ,7   ,7   ,8   ,8   ,8   ,9}; // colonna con descrizione
	public TextView p1view, p2view, p3view;
	public TextView mtc; //tipologia;
	public EditText ltv; //elenco rc;
	public EditText drv; //ricdenom rc
	/**
	 * selw is a bitmask of locked spinners: 1 for the first dimension, 2 for the second, 4 for the
	 * third; cm is 1 for the inch data files and 0 for metric.
	 */
	public int colref = 5, colsl = 6, colde = 7, selw, pg, cm, ipg; //scelta per colonna rif. o risultato; pagina; immagine pagina; flag selections; mode conversion
	public Resources rs;
	public View iW;
	public ListView lw;
	/**
	 * Backing lists of the three spinner adapters; refresh_data mutates them in place so the
	 * adapters see the change after notifyDataSetChanged.
	 */
	public final ArrayList<String> l1 = new ArrayList<>(), l2 = new ArrayList<>(), l3 = new ArrayList<>();
	public static ArrayAdapter<String> firstSpinnerAdapter, secondSpinnerAdapter, thirdSpinnerAdapter;
	/**
	 * Raw lines of the current data file, each split on tabs by refresh_data.
	 */
	public ArrayList<String> av = new ArrayList<>();
	public Spinner dSpinner, DSpinner,BSpinner;
	public static Dialog d; public TypeListAdapter cl = null; public MenuItem si; public int ntypes;
	public int bDarkCol, bLightCol;
	public ViewPager mainpager;
	public final ricercaCuscinetto activity = this;

    public final DialogHelper dialogHelper = new DialogHelper();

	public void copy(View v){
		// An empty listing is not copied and no toast is shown.
		if(ltv.getText().toString().isEmpty())	return;
		ClipboardManager cm;
		cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clp;
		clp= ClipData.newPlainText("", ltv.getText());
		if (cm != null) {
			cm.setPrimaryClip(clp);
            Toast.makeText(activity,R.string.copiatoclipboard,Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds the resource name "help" + content description + "_riccusc", so the calling view
	 * needs a content description that matches an existing string resource.
	 */
	public void help(View v) {
		int id = v.getId();
		View view=findViewById(id);
		CharSequence s1 = view.getContentDescription();
		String s2 = "help"+s1+"_riccusc";
		Resources res = getResources();
		int id1 = res.getIdentifier(s2, "string",getPackageName());
		String s3 = getResources().getString(id1);
        Toast.makeText(this,s3,Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		ntypes=0;ipg=0; pg=0; selw=0; firstSpinnerAdapter= null; secondSpinnerAdapter = null; thirdSpinnerAdapter = null;
        // The theme is applied before super.onCreate so it affects the inflated layout.
        DialogHelper.setTheme(activity, PreferenceManager.getDefaultSharedPreferences(activity).getString("def_theme", "-1"));
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ricerca_cuscinetto);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		rs=getResources();
		bDarkCol = ContextCompat.getColor(this, R.color.frecciaScura);
		bLightCol = ContextCompat.getColor(this, R.color.frecciaChiara);
		ntypes = rs.getStringArray(R.array.tipologiacuscinetti).length;
		String st;

		// "-" is compared as the no-value marker; an unparsable stored page falls back to page 0.
		st = DialogHelper.loadPreference(activity, "precpagina");
		if (!st.equals("-")) {
            try {ipg = pg = Integer.parseInt(st);} catch (Exception e) {pg=ipg=0; }
        }
        st = DialogHelper.loadPreference(activity, "conversione");
        if (!st.equals("-")) cm = Integer.parseInt(st);

        RadioButton rb;
        // radioButton4 is the inch option (cm 1) and radioButton3 is metric; the listener below
        // keeps this mapping.
        rb = (RadioButton) findViewById((cm == 1) ? R.id.radioButton4 : R.id.radioButton3);
        rb.setChecked(true);

		iW = findViewById(R.id.showimageView);
        mainpager = (ViewPager) findViewById(R.id.misureWP);
		ImagePagerAdapter ipa = new ImagePagerAdapter();
		mainpager.setAdapter(ipa);
		final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			  @Override
			  public void onPageSelected(int i) {
				  // Each arrow is dark while there is a page in its direction; 15 is the last
				  // index of the sixteen pages.
				  findViewById(R.id.fsxIW).setBackgroundColor((i > 0) ? bDarkCol : bLightCol);
				  findViewById(R.id.fdxIW).setBackgroundColor((i < 15) ? bDarkCol : bLightCol);
                  mtc.setText(rs.getStringArray(R.array.tipologiacuscinetti)[i]);
                  // Keeping pg and ipg equal matters because InputStreamFile loads by ipg while
                  // pictZoom and refresh_data check pg.
                  ipg = pg = i;
                  String s = String.valueOf(i);
                  DialogHelper.savePreference(activity,"precpagina", s);
                  resetSearch();
			  	  }
			  @Override
			  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			  @Override
			  public void onPageScrollStateChanged(int state) {}
		};
		// registra il listener di cambio pagina
		mainpager.addOnPageChangeListener(pageChangeListener);

		mainpager.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pictZoom(v);
			}
		});

		p1view=(TextView) findViewById(R.id.p1TW); p2view=(TextView) findViewById(R.id.p2TW); p3view=(TextView) findViewById(R.id.p3TW);
		mtc=(TextView) findViewById(R.id.tipologiaTW);
		mtc.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the touch continue to the view after the type picker dialog
				// opens.
				d.show();
				if (d.getWindow() != null) d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				return false;
			}
		});
		mtc.setText(rs.getStringArray(R.array.tipologiacuscinetti)[pg]);
		dSpinner=(Spinner) findViewById(R.id.dspinner_rc);
		DSpinner=(Spinner) findViewById(R.id.Dspinner_rc);
		BSpinner=(Spinner) findViewById(R.id.Bspinner_rc);

        ltv = (EditText) findViewById(R.id.elenco_rc);
        drv = (EditText) findViewById(R.id.ricdenom_rc);
		// Loads the file for the restored page and fills l1..l3 with flags 5 before the adapters
		// exist. The adapters were set to null above, so refresh_data skips its notify calls on
		// this first pass.
		InputStreamFile();
		refresh_data(5);

		// refresh_data adds "-" to each list when nothing is selected, so these lists hold at
		// least the placeholder here.
		if(l1.size() > 0) {
			firstSpinnerAdapter= new ArrayAdapter<>(this, R.layout.spinnerlarge, l1);
			dSpinner.setAdapter(firstSpinnerAdapter);
            dSpinner.setSelection(0);
            dSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onNothingSelected(AdapterView<?> adapterView) {}
				public void onItemSelected(AdapterView<?> arg0,View arg1, int i, long lo) {
					// Position 0 is the "-" placeholder and is ignored. Choosing a value locks the
					// spinner and sets its selw bit. If the other two spinners are already chosen,
					// it clicks the convert button; otherwise refresh_data(1) narrows the lists
					// that are still free.
					if(i<=0) return;
					dSpinner.setEnabled(false); selw |= 1;
					if(DSpinner.getSelectedItemPosition()>0 && BSpinner.getSelectedItemPosition()>0) findViewById(R.id.buttonConvert).performClick();
					else refresh_data(1);
				}
            });
		}
		if(l2.size() > 0) {
			secondSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinnerlarge, l2);
			DSpinner.setAdapter(secondSpinnerAdapter);
            DSpinner.setSelection(0);
            DSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
				public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long lo) {
					if(i<=0) return;
					DSpinner.setEnabled(false); selw |= 2;
					if (dSpinner.getSelectedItemPosition() > 0 && BSpinner.getSelectedItemPosition() > 0) findViewById(R.id.buttonConvert).performClick();
					else refresh_data(1);
				}
            });
		}
		if(l3.size() > 0) {
			thirdSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinnerlarge, l3);
			BSpinner.setAdapter(thirdSpinnerAdapter);
            BSpinner.setSelection(0);
            BSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
				public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long lo) {
					if(i<=0) return;
					BSpinner.setEnabled(false); selw |= 4;
					if(dSpinner.getSelectedItemPosition()>0 && DSpinner.getSelectedItemPosition()>0) findViewById(R.id.buttonConvert).performClick();
					else refresh_data(1);
				}
            });
		}
		
		RadioGroup radioGroup;
		radioGroup=(RadioGroup) findViewById(R.id.conversioneRG);
	    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	    	public void onCheckedChanged(RadioGroup arg0, int arg1) {
	    		int cm = (arg1==R.id.radioButton4) ? 1:0;

			   	// The local cm only holds the radio choice; the field is what InputStreamFile
			   	// reads.
			   	ricercaCuscinetto.this.cm=cm;
			   	String s=String.valueOf(cm);
                DialogHelper.savePreference(activity,"conversione",s);
			   	resetSearch();
	    	}
	    });
	    d = new Dialog(activity);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (d.getWindow() != null) d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		d.setContentView(R.layout.sc_dialog);
		d.setCancelable(true); d.setCanceledOnTouchOutside(true);
		lw = (ListView)d.findViewById(R.id.listView);
		cl = new TypeListAdapter(activity, raw);
		lw.setAdapter(cl);
		lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				d.dismiss();
				// Changing the page fires onPageSelected, which saves the page and resets the
				// search.
				if (i>=0 && d != null) mainpager.setCurrentItem(i);
			}
		});
		Collections.addAll(cl.items, rs.getStringArray(R.array.tipologiacuscinetti));
        mainpager.setCurrentItem(pg);
	}

	public void pictZoom(View view){
		String p = getPackageName();	
		// Only page 0 opens the fullscreen image; every other page sends the user to the market.
		if(pg>0){
			downloadfullversion(getCurrentFocus());
			return;
		}
		Intent i = new Intent(getApplicationContext(),FullscreenActivity.class);
		// Passes the drawable name, e.g. "backgr0", under the key package name + ".url".
		i.putExtra(p + ".url", "backgr"+raw[ipg]);
		startActivity(i);
	}

	public final void resetSearch(){
		((EditText) findViewById(R.id.ricdenom_rc)).setText("");
		ltv.setText("");
        selw=0;
		// Reloads the page's file and rebuilds all three spinner lists with no size cap (flags
		// 1|4) after clearing the selection.
		InputStreamFile();
        refresh_data(5);
    }

	/**
	 * flags bit 1 refills the spinner lists from matching rows, bit 2 appends matching rows to the
	 * listing, and bit 4 lifts the 4000-character cap. For example, 5 rebuilds only the lists, and
	 * 3 builds lists plus listing under the cap.
	 */
	public final void refresh_data(int flags) {
		String ricdenom = ((EditText) findViewById(R.id.ricdenom_rc)).getText().toString().trim();
		// A non-empty name switches to name search: the dimension branch below needs ricar, so it
		// matches nothing.
		boolean ricar = ricdenom.trim().equals("");
		// Sizes before the rebuild, so the adapters are notified only when a list's size changed.
		int dt=l1.size(), Dt=l2.size(), Bt=l3.size();
		float df, dD, dB;

		// A locked spinner becomes a filter value. Otherwise its list is reset to the lone "-" and
		// unlocked, and the filter is 0, which matches every row.
		if (( selw & 1) != 0) {
			String s1 = dSpinner.getSelectedItem().toString().trim();
			if (!s1.equals("-") && !s1.equals("")) df = Float.parseFloat(s1); else df = 0;
		}
		else { l1.clear(); l1.add("-"); dSpinner.setSelection(0); dSpinner.setEnabled(true); df = 0;}

		if (( selw & 2) != 0) {
			String s1 = DSpinner.getSelectedItem().toString().trim();
			if (!s1.equals("-") && !s1.equals("")) dD = Float.parseFloat(s1); else dD = 0;
		}
		else { l2.clear(); l2.add("-"); DSpinner.setSelection(0); DSpinner.setEnabled(true); dD = 0;}

		if (( selw & 4) != 0) {
			String s1 = BSpinner.getSelectedItem().toString().trim();
			if (!s1.equals("-") && !s1.equals("")) dB = Float.parseFloat(s1); else dB = 0;
		} else { l3.clear(); l3.add("-"); BSpinner.setSelection(0); BSpinner.setEnabled(true); dB = 0;}

		String[] ept;
		String elenco = "";
		boolean full = false;

		// Columns 0, 1 and 2 hold the three dimensions; each must parse as a float or the loop
		// throws.
		for (String line : av){
			ept=line.split("\t");
			if (Float.parseFloat(ept[0]) == df || df == 0) {
			if(Float.parseFloat(ept[1]) == dD || dD == 0){
			if((Float.parseFloat(ept[2]) == dB || dB == 0) && ricar) {
					if (elenco.length() < 4000 || (flags & 0x4) != 0) {
						if ((flags & 1) != 0) {
							if ((selw & 1) == 0) {
								// Values without a dot go through int, so a cell "07" becomes "7";
								// a dot value such as "7.5" is kept as written. Duplicates are
								// skipped.
								String s = (ept[0].contains(".")) ? ept[0] : String.valueOf((int) Float.parseFloat(ept[0]));
								if (!l1.contains(s)) l1.add(s);
							}//add valore d
							if ((selw & 2) == 0) {
								String s = (ept[1].contains(".")) ? ept[1] : String.valueOf((int) Float.parseFloat(ept[1]));
								if (!l2.contains(s)) l2.add(s);
							}//add valore D
							if ((selw & 4) == 0) {
								String s = (ept[2].contains(".")) ? ept[2] : String.valueOf((int) Float.parseFloat(ept[2]));
								if (!l3.contains(s)) l3.add(s);
							}//add valore B
                    }
						// Each entry has the description framed by ***, the three dimensions
						// joined by " / ", and the two rpm columns, or "-" when that column index
						// is -1.
						if((flags & 2) != 0){
							elenco += "\t"+"*** "+ept[colde]+" ***"+"\n";
							elenco += ept[0]+" / "+ept[1]+" / "+ept[2]+"\n";
							elenco += "rpm (ref): "+((colref<0)?"-":ept[colref])+"\n";
							elenco += "rpm (max): "+((colsl<0)?"-":ept[colsl])+"\n\n";
						}
					} else {
						Toast.makeText(this,R.string.troppi_riccusc,Toast.LENGTH_LONG).show();
						full = true; break;
					}
			}}}
			// ricerca per denominazione
			if (ricar || !ept[colde].toLowerCase().contains(ricdenom.toLowerCase()) || (flags & 2) == 0) continue;
			if(elenco.length() < 4000){
				elenco += "\t"+"*** "+ept[colde]+" ***"+"\n";
				elenco += ept[0]+" / "+ept[1]+" / "+ept[2]+"\n";
				elenco += "rpm (ref): "+((colref<0)?"-":ept[colref])+"\n";
				elenco += "rpm (max): "+((colsl<0)?"-":ept[colsl])+"\n\n";
				continue;
			}
			Toast.makeText(this,R.string.troppi_riccusc,Toast.LENGTH_LONG).show();
			full = true; break;
		}
		// Only page 0 shows the listing in ltv; on other pages a non-empty result shows a dialog
		// whose OK goes to the market.
		if(!elenco.trim().equals("")) if (pg == 0) {
			ltv.setText(elenco);
            Toast.makeText(this,R.string.risultatook_riccusc,Toast.LENGTH_LONG).show();
		} else {
			String s=getString(R.string.doyoudownload);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(s);
			builder.setPositiveButton("OK", new MarketClickListener(dialogHelper, activity));
			builder.setNegativeButton("NO", new NoOpClickListener());
			builder.create().show();
		}
		// On overflow the selection is cleared and the lists are rebuilt with flags 5. Bit 4 lifts
		// the cap and bit 2 is absent, so the nested call cannot set full again.
		if(full){
			selw=0;
			InputStreamFile();
			refresh_data(5);
		}
		else{
			// Sorted numerically with "-" kept first, so the placeholder stays at position 0; l1
			// keeps file order.
			Collections.sort(l2, new OuterDiameterComparator());
			Collections.sort(l3, new WidthComparator());
		}
		if ((flags & 1) == 1) {
		if(Dt != l2.size()){if( secondSpinnerAdapter != null) secondSpinnerAdapter.notifyDataSetChanged();}
		if(dt != l1.size()){if( firstSpinnerAdapter != null) firstSpinnerAdapter.notifyDataSetChanged();}
		if(Bt != l3.size()){if( thirdSpinnerAdapter != null) thirdSpinnerAdapter.notifyDataSetChanged();}
		}
	}
	
	public void clickFreccie(View v){
		switch (v.getId()) {
		case R.id.fdxIW:
			// Stays within pages 0 to 15; setCurrentItem then fires onPageSelected, which saves
			// the page and resets the search.
			if (pg >= 15) break;
			ipg = ++pg;
			mainpager.setCurrentItem(pg);
			break;
		case R.id.fsxIW:
			if (pg <= 0) break;
			ipg = --pg;
			mainpager.setCurrentItem(pg);
			break;
		default:
		}
	}

	public void downloadfullversion(View v){
        DialogHelper.openMarket(activity);
    }

	public final ArrayList<String> readRawLines(int resId){
		ArrayList<String> lines = new ArrayList<>();
		// Reads every line of the raw resource; on an IOException the lines read so far are
		// returned.
		InputStream is = getResources().openRawResource(resId);
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line;
	        try {
	            while ((line = reader.readLine()) != null) {
	            	lines.add(line);}
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try { reader.close(); } catch (IOException e) { e.printStackTrace(); }
	        }
		return lines;
	}

	public final void InputStreamFile(){
		String suff;
		// Example: ipg 1 with cm 0 loads "cuscdata8" with description column 4, no reference rpm
		// (-1) and max rpm column 7; with cm 1 it loads "inchcuscdata8". Out-of-range pages keep
		// default columns and plain d/D/B headers.
		if (ipg >= 0 && ipg < ntypes) {
	        if (cm == 1){ suff="inchcuscdata"+raw[ipg];} else {suff="cuscdata"+raw[ipg];}
	        av = readRawLines(rs.getIdentifier(suff, "raw",getPackageName()));
			colde = coldesc[ipg]; colref=colrpm[ipg]; colsl=colrpmsl[ipg];

				p1view.setText(modelli[ipg].substring(0,1));
				p2view.setText(modelli[ipg].substring(1,2));
				p3view.setText(modelli[ipg].substring(2,3));
		} else {
			colde = 7; colref = 5; colsl = 6;
			p1view.setText("d");
			p2view.setText("D");
			p3view.setText("B");
		}
    }

    public void ricercaCusc(View v) {
		// Reloads the file so av matches the current page and units, then builds lists and listing
		// under the cap.
		InputStreamFile();
    	refresh_data(0x3);
		ltv.requestFocus();
		// Scrolls the outer scroll view so the result text comes into view.
		findViewById(R.id.sv).scrollTo(0, ltv.getBottom());
    }

	public void share(View v){
		// An empty listing opens no share sheet.
		if(ltv.getText().toString().isEmpty()) return;
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_TEXT,String.valueOf(ltv.getText()));
		i.setType("text/plain");
		startActivity(i);
	}
    
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.ricerca_cuscinetto, menu);
	    si = menu.findItem(R.id.showimage);
		iW = findViewById(R.id.showimageView);
		if(si != null && iW != null) {
            // "-" means the image is shown; any other stored value hides it.
            boolean b = DialogHelper.loadPreference(activity,"showimage").equals("-");
			si.setChecked(b);
			iW.setVisibility((!b) ? View.GONE : View.VISIBLE);
		}
	    return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.appgn:
	    	Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
	    	startActivity(i);
	    	return true;
	    case R.id.servizioclienti:
	    	i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.vendor.example/contatti.php"));
	    	startActivity(i);
	    	return true;
	    case R.id.termsconditions:
            DialogHelper.showManualDialog(activity, R.string.termsconditions_doc);
	    	return true;
	    case R.id.privacy:
            DialogHelper.showManualDialog(activity, R.string.privacypolicy_doc);
	    	return true;
	    case R.id.dwnloadfv:
			DialogHelper.openMarket(activity);
			return true;
	    case R.id.showimage:
	    	if((si == null)) return true;
			// Toggles the stored value between "-" (shown) and "n" (hidden), then updates the
			// checkbox and the image view.
			String s=DialogHelper.loadPreference(activity,"showimage").equals("-")? "n":"-";
			DialogHelper.savePreference(activity, "showimage", s);
			boolean b = s.equals("-");
			si.setChecked(b);
			iW.setVisibility((b) ? View.VISIBLE : View.GONE);
			return true;

	    case R.id.action_settings2: // R.menu.ricerca_cuscinetto
	    	startActivity( new Intent(this, settingsActivity.class));
			return true;
	    // Clears the search and moves focus and scroll back to the name field area.
	    case R.id.resetRicerca1:
	    	resetSearch();
	    	drv.requestFocus();
			findViewById(R.id.sv).scrollTo(0, mtc.getTop());
			return true;
	    	default:
	        return super.onOptionsItemSelected(item);
	    }
	}

	/**
	 * Supplies one ImageView per backgr drawable, so page i shows the image for raw[i].
	 */
	public final class ImagePagerAdapter extends SlideAdapter {
		public final int[] images = backgr;
		public final ricercaCuscinetto outer = ricercaCuscinetto.this;

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView page = new ImageView(outer);
			page.setImageResource(images[position]);
			page.setOnClickListener(new PictZoomClickListener(this));
			container.addView(page);
			return page;
		}
	}



}
