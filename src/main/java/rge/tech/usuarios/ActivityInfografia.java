/*
 * Swipeable infographic and terms-of-use screen. onCreate reads the "conf" intent extra into the
 * static confMode and termsMode flags, and then attaches the pager adapter. The static nested
 * fragments read these flags because they have no activity fields of their own. In terms mode the
 * pager holds a single conditions page. Otherwise it holds five pages: four infographic pages and
 * the conditions page last. Each fragment receives its 1-based position as the "object" argument.
 */
package rge.tech.usuarios;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import rge.tech.usuarios.common.BaseActivity;

public class ActivityInfografia extends BaseActivity {

    private ViewPagerCollectionAdapter adapter;
    static ViewPager pager;
    static boolean confMode;
    private static boolean termsMode;

    /**
     * Opens the legal notice page with an ACTION_VIEW intent, which lets the system choose an app
     * to show it.
     */
    public void irAvisoLegal(View view)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://www.legal-notice.example/web/avisolegal.html"));
        startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infografia);
        getSupportActionBar().hide();

        Bundle extras = getIntent().getExtras();
        // The starting intent must carry extras. confMode is set here on every launch, from
        // whether the conf extra is present.
        if (extras.containsKey("conf"))
        {
            confMode =true;
            String confSetting = getIntent().getStringExtra("conf");
            // The match is case-insensitive. "terminos" turns on terms mode, and any other value
            // keeps the five-page tour with confMode on.
            if (confSetting.equalsIgnoreCase("terminos"))
            {
                termsMode = true;
            }
            else
            {
                termsMode = false;
            }
        }
        else
        {
            confMode = false;
            termsMode = false;
        }
        adapter = new ViewPagerCollectionAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);

    }

    public class ViewPagerCollectionAdapter extends FragmentStatePagerAdapter {

        public ViewPagerCollectionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            Fragment fragment;
            Bundle args;

            // Normal mode example: positions 0–3 give InfografiaFragment with arguments 1–4, and
            // position 4 gives CondsUsoFragment with 5. In terms mode the only position, 0, gives
            // CondsUsoFragment with 1.
            if ((i == 4) || (termsMode))
            {
                fragment = new CondsUsoFragment();
                args = new Bundle();
                args.putInt(CondsUsoFragment.ARG_OBJECT, i + 1);
                fragment.setArguments(args);
            }
            else
            {
                fragment = new InfografiaFragment();
                args = new Bundle();
                args.putInt(InfografiaFragment.ARG_OBJECT, i + 1);
                fragment.setArguments(args);
            }

            return fragment;

        }

        @Override
        public int getCount() {
            if (termsMode) {
                return 1;
            } else {
                return 5;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based, so position 0 is "OBJECT 1".
            return "OBJECT " + (position + 1);
        }
    }

	public static class InfografiaFragment extends android.support.v4.app.Fragment {

        public static final String ARG_OBJECT = "object";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


            Bundle args = getArguments();
            View rootView = null;
            int value = args.getInt(ARG_OBJECT);

            // Values 1 to 6 each select one layout, and the adapter passes 1 to 4. Any other value
            // leaves rootView null.
            switch (value) {
                case 1:
                    rootView = inflater.inflate(R.layout.fragment_infografia, container, false);
                    break;
                case 2:
                    rootView = inflater.inflate(R.layout.fragment_infografia1, container, false);
                    break;
                case 3:
                    rootView = inflater.inflate(R.layout.fragment_infografia2, container, false);
                    break;
                case 4:
                    rootView = inflater.inflate(R.layout.fragment_infografia3, container, false);
                    break;
                case 5:
                    rootView = inflater.inflate(R.layout.fragment_infografia4, container, false);
                    break;
                case 6:
                    rootView = inflater.inflate(R.layout.fragment_infografia5, container, false);
                    break;
            }

            // Every selected layout must contain a button with the id next.
            Button btnNext = (Button) rootView.findViewById(R.id.next);
            btnNext.setOnClickListener(new InfografiaNextListener(this));

            return rootView;
        }
    }

    public static class CondsUsoFragment extends android.support.v4.app.Fragment {

        public static final String ARG_OBJECT = "object";

        private Button nextButton;
        private Button consentButton;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_infografia6, container, false);
            final ImageView imgInfografia = (ImageView) rootView.findViewById(R.id.imageView1);

            // The image is made visible only in configuration mode outside terms. Otherwise its
            // visibility stays as the layout defines it.
            if (confMode && !termsMode)
            {
                imgInfografia.setVisibility(View.VISIBLE);
            }

            imgInfografia.setImageDrawable(getResources().getDrawable(R.drawable.infografia5));
            nextButton = (Button) rootView.findViewById(R.id.next);
            consentButton = (Button) rootView.findViewById(R.id.btnConcentimiento);

            LinearLayout layoutCond = (LinearLayout) rootView.findViewById(R.id.layoutCond);

            // In the configuration tour the conditions block is removed and next stays usable.
            // Otherwise next is disabled and hidden, which leaves the consent button as the way
            // forward.
            if (confMode && (!termsMode))
            {
                layoutCond.setVisibility(View.GONE);
            }
            else
            {
                nextButton.setEnabled(false);
                nextButton.setVisibility(View.INVISIBLE);
            }

            // In terms mode, a stored "info" preference other than "si" brings next back and hides
            // the consent button. A missing preference defaults to "si" and leaves next hidden.
            if ((termsMode) && !((ActivityInfografia)getActivity()).getPrefs().getString("info", "si").equalsIgnoreCase("si"))
            {
                nextButton.setEnabled(true);
                nextButton.setVisibility(View.VISIBLE);
                consentButton.setVisibility(View.GONE);
            }


            nextButton.setText(R.string.btn_entendido);
            // Removes the button's compound drawables and sets padding of 10, 10, 30 and 10 pixels
            // (left, top, right, bottom).
            nextButton.setCompoundDrawables(null, null, null, null);
            nextButton.setPadding(10, 10, 30, 10);
            nextButton.setOnClickListener(new NextClickListener(this));
            consentButton.setOnClickListener(new ConsentClickListener(this));

            return rootView;
        }

    }
}
