/*
 * Groups the hits of one search into five typed lists, Tenant, User, Branch, Employee and Follow,
 * one field per type. Each list is independent of the others: its setter stores the passed
 * reference and its getter returns it, with no copying, merging or null checks.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.User;
import java.util.List;

/**
 * Answer of the API method GlobalSearch.
 */
public class GlobalSearchResponse extends XiniuResponse {
    /**
     * Any of these five lists stays null until its setter is called, so a caller reading one type
     * must handle null as well as an empty list.
     */
    private List<Tenant> tenantList;
    private List<User> userList;
    private List<Branch> branchList;
    private List<Employee> employeeList;
    private List<Follow> followList;

    public List<Tenant> getTenantList() {
        return tenantList;
    }

    public void setTenantList(List<Tenant> tenantList) {
        this.tenantList = tenantList;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public List<Branch> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<Branch> branchList) {
        this.branchList = branchList;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public List<Follow> getFollowList() {
        return followList;
    }

    public void setFollowList(List<Follow> followList) {
        this.followList = followList;
    }
}
