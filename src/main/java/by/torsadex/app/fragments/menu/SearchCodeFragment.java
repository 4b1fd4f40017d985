/*
 * Lets the user build a five-character error code from five pickers, choose a brand in a spinner
 * and look the code up. onCreateView loads the brands through the activity's error code service
 * into a BrandAdapter, fills each picker from its string array and wires two listeners. The first
 * picker's listener swaps the error-type icon through checkImage. The search button joins the five
 * selected entries, queries the service with the selected brand's id, and then either opens
 * DetailActivity or shows a not-found dialog. Pickers and image are fields because these listeners
 * read them after onCreateView returns.
 */
package by.torsadex.app.fragments.menu;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import by.torsadex.app.TorsaDex;
import by.torsadex.app.DetailActivity;
import by.torsadex.app.R;
import by.torsadex.app.dao.Brand;
import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.service.api.ErrorCodeService;

import java.util.List;

public class SearchCodeFragment extends Fragment {
    private NumberPicker dpChar1;
    private NumberPicker dpChar2;
    private NumberPicker dpChar3;
    private NumberPicker dpChar4;
    private NumberPicker dpChar5;
    private ImageView imageView;
    private List<Brand> brands;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_code, container, false);
        // The hosting activity must be TorsaDex or this cast fails, and the service is final so
        // both listeners below can capture it.
        final ErrorCodeService<ErrorCode> errorCodeService = ((TorsaDex) getActivity()).getErrorCodeService();
        final Spinner spinner = view.findViewById(R.id.spinner_brand);
        // The spinner lists exactly what this call returns, in that order.
        brands = errorCodeService.searchBrandsBySearchString("");
        BrandAdapter adapter = new BrandAdapter(getActivity(), R.layout.row, brands, getResources());
        spinner.setAdapter(adapter);

        dpChar1 = view.findViewById(R.id.dpChar1);
        dpChar2 = view.findViewById(R.id.dpChar2);
        dpChar3 = view.findViewById(R.id.dpChar3);
        dpChar4 = view.findViewById(R.id.dpChar4);
        dpChar5 = view.findViewById(R.id.dpChar5);
        imageView = view.findViewById(R.id.icon_car);
        dpChar1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener(){
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                // Show the icon for the selected error type
                String[] dpChar1Values = getResources().getStringArray(R.array.error_type);
                // Only the upper-cased first character of the entry picks the icon, so a
                // lower-case entry maps the same as an upper-case one.
                checkImage(dpChar1Values[dpChar1.getValue()].toUpperCase().charAt(0));
            }
        });
        Resources res = getResources();

        // Each picker indexes its string array. The range is set to 0..length-1 before
        // setDisplayedValues, which needs the array to cover that range, and each picker starts at
        // index 1.
        dpChar1.setMinValue(0);
        dpChar1.setMaxValue(res.getStringArray(R.array.error_type).length-1);
        dpChar1.setDisplayedValues(res.getStringArray(R.array.error_type));
        dpChar1.setValue(1);

        dpChar2.setMaxValue(res.getStringArray(R.array.first_digit).length-1);
        dpChar2.setMinValue(0);
        dpChar2.setDisplayedValues(res.getStringArray(R.array.first_digit));
        dpChar2.setValue(1);

        dpChar3.setMinValue(0);
        dpChar3.setMaxValue(res.getStringArray(R.array.second_digit).length-1);
        dpChar3.setDisplayedValues(res.getStringArray(R.array.second_digit));
        dpChar3.setValue(1);

        dpChar4.setMinValue(0);
        dpChar4.setMaxValue(res.getStringArray(R.array.third_digit).length-1);
        dpChar4.setDisplayedValues(res.getStringArray(R.array.third_digit));
        dpChar4.setValue(1);

        dpChar5.setMinValue(0);
        dpChar5.setMaxValue(res.getStringArray(R.array.fourth_digit).length-1);
        dpChar5.setDisplayedValues(res.getStringArray(R.array.fourth_digit));
        dpChar5.setValue(1);

        Button button = view.findViewById(R.id.search);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code joins the displayed entries at each picker's index, so pickers showing
                // P, 0, 1, 2 and 3 give "P0123".
                String code = "";
                code += getResources().getStringArray(R.array.error_type)[dpChar1.getValue()];
                code += getResources().getStringArray(R.array.first_digit)[dpChar2.getValue()];
                code += getResources().getStringArray(R.array.second_digit)[dpChar3.getValue()];
                code += getResources().getStringArray(R.array.third_digit)[dpChar4.getValue()];
                code += getResources().getStringArray(R.array.fourth_digit)[dpChar5.getValue()];

                // The spinner items are the Brand objects from the adapter's list, so the
                // selection casts back to Brand.
                Brand selectedBrand = (Brand) spinner.getSelectedItem();
                Long brandId = selectedBrand.getId();

                  // A null result is handled as no match for this brand and code.
                  ErrorCode errorCode  = errorCodeService.searchErrorCodesByBrandAndSearchString(brandId, code);
                  if (errorCode != null) {
                      Context context = v.getContext();
                      Intent intent = new Intent(context, DetailActivity.class);
                      // DetailActivity receives the match's database id as a string under the key
                      // "code", not the code the user built.
                      intent.putExtra("code", errorCode.getId().toString());
                      context.startActivity(intent);
                  } else {
                      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                      // The dialog cannot be cancelled with back or an outside touch, so the OK
                      // button is the only way to dismiss it.
                      builder.setTitle(R.string.error)
                              .setMessage(R.string.message_nothing_found)
                              .setIcon(R.drawable.ic_error)
                              .setCancelable(false)
                              .setNegativeButton(R.string.ok,
                                      new DialogInterface.OnClickListener() {
                                          public void onClick(DialogInterface dialog, int id) {
                                              dialog.cancel();
                                          }
                                      });
                      AlertDialog alert = builder.create();
                      alert.show();
                  }
            }
        });
        return view;
    }



    /**
     * Spinner adapter that shows each brand as its name plus a logo, both in the closed spinner
     * and in its drop-down list.
     */
    public class BrandAdapter extends ArrayAdapter
    {
        public Resources res;
        LayoutInflater inflater;
        /**
         * Its own reference to the list passed to the super constructor, which getCustomView reads
         * to get the brand at a position.
         */
        private List<Brand> objects;

        public BrandAdapter(Context context, int textViewResourceId, List<Brand> objects, Resources res)
        {
            super(context, textViewResourceId, objects);
            this.res=res;
            this.objects = objects;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
               return getCustomView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
               return getCustomView(position, convertView, parent);
        }

        /**
         * Builds a new row from R.layout.row on each call, then sets the brand name and the logo
         * found by name.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            View row = inflater.inflate(R.layout.row, parent, false);
            TextView tv = row.findViewById(R.id.brand);
            tv.setText(objects.get(position).getName());

            ImageView iv = row.findViewById(R.id.icon);

            // Logo resource is looked up by the brand name, e.g. "Land Rover" -> land_rover_logo
            int id = getResources().getIdentifier(objects.get(position).getName().trim().replace(' ', '_').toLowerCase() + "_logo", "mipmap", getActivity().getPackageName());
            // getIdentifier returns 0 when no mipmap has the derived name, so a brand shows a logo
            // only if a resource with that name exists.
            iv.setImageResource( id );

            return row;
        }

    }


    /**
     * Maps the first letter of an error type to its highlighted icon. P, B, C, D and U each have
     * one, and any other letter falls back to the generic car icon.
     */
    private void checkImage(char val) {
        switch(val){
            case 'P':
                imageView.setImageResource(R.drawable.ic_p_selected);
                break;
            case 'B':
                imageView.setImageResource(R.drawable.ic_b_selected);
                break;
            case 'C':
                imageView.setImageResource(R.drawable.ic_c_selected);
                break;
            case 'D':
                imageView.setImageResource(R.drawable.ic_d_selected);
                break;
            case 'U':
                imageView.setImageResource(R.drawable.ic_u_selected);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_car);
                break;

        }
    }

}
