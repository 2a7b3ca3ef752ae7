package unnamed;

/** The link forms AppUtil.handleUri tells apart (README, "Link forms"). */
public enum UriType
{
	WEB, ACTIONITEMS, ACTIONGROUP, HTMLMODE, PHONEGAP, MEDIA
}
