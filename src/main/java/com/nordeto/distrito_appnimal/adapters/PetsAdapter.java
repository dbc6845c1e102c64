/*
 * Supplies one row per Pet to a list view, binding name, size, locality, age, the gender and
 * species icons and the first image thumbnail. getView inflates a row only when no recycled one is
 * given. Because no holder is kept, it looks up each child view by id on every call. The happiness
 * bar and its sad and happy icons appear only for pets whose isAdoptableSponsorness() is true.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Pet;

import java.util.List;

public class PetsAdapter extends BaseAdapter {
    private Context context;
    private List<Pet> pets;


    public PetsAdapter(Context context, List<Pet> pets) {
        this.context = context;
        this.pets = pets;
    }

    /**
     * Replaces the list reference and asks the list view to redraw; getCount then reads the new
     * list's size.
     */
    public void setItems(List<Pet> items){
        this.pets=items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pets.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Pet pet=pets.get(i);
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.layout_item_pet, viewGroup, false);

        }

        // The first image's thumbnail is used only when the pet has at least one image and that
        // thumbnail is not null; otherwise an empty string is parsed. getImages() itself must not
        // return null.
        Uri uri=Uri.parse(pet.getImages().size() > 0 && pet.getImages().get(0).getImageThumbnail() != null?pet.getImages().get(0).getImageThumbnail():"");
        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.imgAnimal);

        simpleDraweeView.setImageURI(uri);
        ImageView imageViewType= view.findViewById(R.id.imgTypeAnimal);
        ImageView imageViewGenre=view.findViewById(R.id.imgGenreAnimal);
        TextView textViewName=view.findViewById(R.id.teNameAnimal);
        TextView textViewSponsored=view.findViewById(R.id.teSponsoredAnimal);
        TextView textViewSize=view.findViewById(R.id.teSizeAnimal);
        TextView textViewNeighborhood=view.findViewById(R.id.teNeighboardhoodAnimal);
        ProgressBar progressBar=view.findViewById(R.id.progressAnimal);
        ImageView imageViewSad=view.findViewById(R.id.imageViewSad);
        ImageView imageViewHappy=view.findViewById(R.id.imageViewHappy);
        textViewName.setText(pet.getName());
        // R.string.size and R.string.locality are format strings that take the pet's size or
        // location text as their single argument.
        textViewSize.setText(context.getString(R.string.size, pet.getSizeString()));
        textViewNeighborhood.setText(context.getString(R.string.locality, pet.getLocationString()));
        imageViewGenre.setImageResource(pet.getGenderResImage());
        imageViewType.setImageResource(pet.getSpecieResImage());
        // The age text goes into the view named teSponsoredAnimal and is blanked when age is null,
        // so a recycled row keeps no old value.
        if(pet.getAge()!=null) {
            textViewSponsored.setText(context.getString(R.string.age_s, pet.getAge()));

        } else {
            textViewSponsored.setText("");
        }


        // Both branches set all three views' visibility, because a recycled row may come from a
        // pet of the other kind.
        if (pet.isAdoptableSponsorness()){

           progressBar.setVisibility(View.VISIBLE);
           imageViewSad.setVisibility(View.VISIBLE);
           imageViewHappy.setVisibility(View.VISIBLE);
           progressBar.setProgress(pet.getHappiness_level());
           // The same happiness level sets the bar's progress and, through
           // AnimalAppApplication.setProgressBarStyle, its style.
           AnimalAppApplication.setProgressBarStyle(pet.getHappiness_level(), progressBar);

        }else{
            progressBar.setVisibility(View.GONE);
            imageViewSad.setVisibility(View.GONE);
            imageViewHappy.setVisibility(View.GONE);

        }

        return view;
    }
}
