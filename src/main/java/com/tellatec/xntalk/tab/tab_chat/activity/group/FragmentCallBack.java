/*
 * Lets the contact picker's fragments call into their host. They can switch to another fragment or
 * go back with a Bundle, read the existing member accounts and the picked branches and persons,
 * and set, replace or remove entries of those picked lists.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;

import java.util.List;

/**
 * What the contact picker's fragments ask of the picker screen.
 */
public interface FragmentCallBack {
    void switchFragment(Fragment fragment, Bundle bundle);

    void back(Bundle arg);

    List<String> getMemberAccounts();

    List<Branch> getSelectOrgList();

    void setOrgList(Bundle arg);

    void setAllOrgList(List<Branch> orgList);

    void setPerList(Bundle arg);

    void setPersonList(List<Person> perList);

    void deletePersonList(List<Person> delPersonList);

    void deleteBranchList(List<Branch> delBranchList);

    List<Person> getSelectPersonList();
}
