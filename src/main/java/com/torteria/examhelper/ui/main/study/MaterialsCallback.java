package com.torteria.examhelper.ui.main.study;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.f.o;
import c.d.f.t;
import c.d.f.w;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.StudyMaterial;

import j.b_2;
import j.d_2;
import j.u;

import java.util.Iterator;

public final class MaterialsCallback implements  d_2<w>{

    final StudyFragment fragment;

    MaterialsCallback(StudyFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public  void a(b_2 <w> call, Throwable t) {
        t.printStackTrace();
        fragment.showToastRes(R.string.network_error);
        StudyFragment.showError(fragment);
    }

    @Override
    public  void a(b_2<w> call, u<w> response) {
        try {
            w body = (w)response.a();
            if (body.a("error").c()) {
                fragment.showToastRes(R.string.something_went_wrong);
            }else {

                StudyFragment.getMaterials(fragment).clear();
                t arr = body.a("materials");
                Iterator iterator = arr.e().iterator();
                while (iterator.hasNext()) {
                    t item= (t)(iterator.next() );
                    w materialJson=item.f();
                    StudyMaterial material = (StudyMaterial)(new o().a(materialJson, StudyMaterial.class) );
                   StudyFragment.getMaterials(fragment).add(material);
                }

                StudyFragment.getAdapter(fragment).c();
            }

            fragment.hideLoader((ImageView)fragment.getRootView().findViewById(R.id.loader), (RecyclerView)fragment.getRootView().findViewById(R.id.recyclerView));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showToastRes(R.string.something_went_wrong);
            StudyFragment.showError(fragment);
        }
    }
}
