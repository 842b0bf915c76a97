/*
 * Holds webinar page display settings as a mutable bean: four MacaroonData sections for the page
 * header, banner, title and body, plus an integer circle size, all set and read through plain
 * accessors.
 */
package com.norvivel.persistence.models.webinar;

public class WebinarConfig {
    private MacaroonData pageHeader;
    private MacaroonData macaroonBanner;
    private MacaroonData macaroonTitle;
    private MacaroonData macaroonBody;
    /**
     * Defaults to 0 until set, and the setter accepts any int, including negative values.
     */
    private int circleSize;

    public MacaroonData getPageHeader() {
        return pageHeader;
    }

    /**
     * Stores the given reference without copying, so later changes to that MacaroonData show
     * through this config; null is accepted.
     */
    public void setPageHeader(MacaroonData pageHeader) {
        this.pageHeader = pageHeader;
    }

    public MacaroonData getMacaroonBanner() {
        return macaroonBanner;
    }

    public void setMacaroonBanner(MacaroonData macaroonBanner) {
        this.macaroonBanner = macaroonBanner;
    }

    public MacaroonData getMacaroonTitle() {
        return macaroonTitle;
    }

    public void setMacaroonTitle(MacaroonData macaroonTitle) {
        this.macaroonTitle = macaroonTitle;
    }

    public MacaroonData getMacaroonBody() {
        return macaroonBody;
    }

    public void setMacaroonBody(MacaroonData macaroonBody) {
        this.macaroonBody = macaroonBody;
    }

    public int getCircleSize() {
        return circleSize;
    }

    public void setCircleSize(int circleSize) {
        this.circleSize = circleSize;
    }

    @Override
    public String toString() {
        // Null sections appear as the text null, and non-null ones print through MacaroonData's
        // own toString.
        return "WebinarConfig [pageHeader=" + pageHeader + ", macaroonBanner=" + macaroonBanner + ", macaroonTitle="
            + macaroonTitle + ", macaroonBody=" + macaroonBody + ", circleSize=" + circleSize + "]";
    }
}
