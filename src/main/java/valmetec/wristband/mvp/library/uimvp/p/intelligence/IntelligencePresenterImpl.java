/*
 * Connects the intelligence menu model to one of two views. The presenter passes itself to the
 * model as the listener, and the model's callbacks forward the menu lists to the view. Each
 * constructor sets only one view field, so the other stays null for that instance's lifetime.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence;

import android.content.Context;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.IntelligenceMenu;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.OnIntelligenceListener;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.more.OnMoreIntelligenceListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.IntelligenceModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.IntelligenceModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.IntelligenceView;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.more.MoreIntelligenceView;

public class IntelligencePresenterImpl implements IntelligencePresenter,
        OnIntelligenceListener, OnMoreIntelligenceListener {

    private IntelligenceView intelligenceView;

    private MoreIntelligenceView moreIntelligenceView;
    private IntelligenceModel intelligenceModel;

    /**
     * An instance made here should only call getSixMenuList, because setAllMenuList forwards to
     * moreIntelligenceView, which this constructor leaves null.
     */
    public IntelligencePresenterImpl(IntelligenceView intelligenceView) {

        this.intelligenceView = intelligenceView;
        intelligenceModel = new IntelligenceModelImpl();
    }

    /**
     * An instance made here should only call getAllMenuList, because setSixMenuList forwards to
     * intelligenceView, which this constructor leaves null.
     */
    public IntelligencePresenterImpl(MoreIntelligenceView moreIntelligenceView) {

        this.moreIntelligenceView = moreIntelligenceView;
        intelligenceModel = new IntelligenceModelImpl();
    }

    @Override
    public void getSixMenuList(Context context) {

        // The model reports back through setSixMenuList on this same object, which hands the list
        // to intelligenceView.
        intelligenceModel.getSixMenu(context, this);
    }

    @Override
    public void getAllMenuList(Context context) {

        // The model reports back through setAllMenuList, which hands the list to
        // moreIntelligenceView.
        intelligenceModel.getAllMenu(context, this);
    }

    @Override
    public void setSixMenuList(ArrayList<IntelligenceMenu> menuList) {

        intelligenceView.setSixMenuList(menuList);
    }

    @Override
    public void setAllMenuList(ArrayList<IntelligenceMenu> menuList) {

        moreIntelligenceView.setAllMenuList(menuList);
    }
}
